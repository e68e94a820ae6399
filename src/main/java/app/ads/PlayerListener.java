/*
 * Declares nineteen player event callbacks covering playback state, errors, media items, timeline,
 * tracks, cues, video size, volume and modes. None has a default body, so every implementer must
 * supply all of them.
 */
package app.ads;

public interface PlayerListener {
    void onPlaybackSuppressionChanged(int reason);

    void onLoadingChanged(boolean loading);

    void onPlayerError(PlaybackError error);

    void onShuffleModeChanged(boolean enabled);

    void onPlayWhenReadyChanged(int state, boolean enabled);

    void onVideoSizeChanged(int width, int height);

    void onVolumeChanged(float volume);

    void onMediaMetadataChanged(MetadataInfo metadata);

    void onMediaItemTransition(MediaEntry item, int reason);

    void onTracksChanged(TrackInfo trackGroups);

    /**
     * Receives the reason code together with the positions before and after the discontinuity.
     */
    void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition);

    void onPlaybackParametersChanged(PlaybackParams playbackParameters);

    void onIsPlayingChanged(boolean isPlaying);

    void onCuesChanged(PlaybackSnapshot cueGroup);

    /**
     * Still abstract despite the deprecation, so implementers must keep providing it.
     */
    @Deprecated
    void onDeviceVolumeChanged(int volume, boolean muted);

    void onPlaybackStateChanged(int state);

    void onPlayerStateChanged(PlaybackStatus playbackState);

    void onTimelineChanged(PlaybackSnapshot timeline);

    void onRepeatModeChanged(int mode);
}

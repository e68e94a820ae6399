/*
 * Reports a rendered video frame. It records a RenderedFrameEvent with the player's analytics
 * collector, and when the surface is the player's current video output it also queues and flushes
 * a listener event. The owner, surface and timestamp are captured at construction and read once in
 * run.
 */
package app.ads;

import android.view.Surface;

public final class SurfaceRenderedTask implements Runnable {
    public final VideoEventDispatcher owner;
    public final Object surface;
    public final long timestampUs;

    public SurfaceRenderedTask(VideoEventDispatcher owner, Surface surface, long timestampUs) {
        this.owner = owner;
        this.surface = surface;
        this.timestampUs = timestampUs;
    }

    @Override
    public final void run() {
        VideoEventDispatcher dispatcher = this.owner;
        Object surface = this.surface;
        long timestampUs = this.timestampUs;
        int version = Platform.VERSION;
        PlayerListener listener = (PlayerListener) dispatcher.listener;
        AnalyticsCollector analytics = listener.player.analytics;
        EventTime eventTime = analytics.currentEventTime();
        // The analytics event with code 26 is sent before the reference check on videoOutput, so
        // it is recorded even for a surface that is no longer current.
        analytics.sendEvent(eventTime, 26, new RenderedFrameEvent(eventTime, surface, timestampUs));
        PlayerCore player = listener.player;
        // Only notify listeners when the frame was rendered to the current output.
        if (player.videoOutput == surface) {
            ListenerSet listeners = player.listeners;
            listeners.queueEvent(26, RenderedFrameNotifier.INSTANCE);
            listeners.flushEvents();
        }
    }
}

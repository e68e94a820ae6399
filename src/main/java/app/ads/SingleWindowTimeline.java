package app.ads;

// Timeline with one placeholder window and period for a media item.
public final class SingleWindowTimeline extends MediaTimeline {

    public final MediaEntry source;

    public SingleWindowTimeline(MediaEntry mediaItem) {
        this.source = mediaItem;
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        // With setIds false, both id and uid stay null; either way the period sits at position 0
        // with the sentinel duration.
        Integer id = setIds ? 0 : null;
        Object uid = setIds ? MaskedTimeline.EXTERNAL_PERIOD_UID : null;
        AdState adState = AdState.NONE;
        period.set(id, uid, 0, -9223372036854775807L, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // The comparison is by identity: only the shared external uid object maps to 0, and any
        // other object, even an equal one, gives -1.
        return obj == MaskedTimeline.EXTERNAL_PERIOD_UID ? 0 : -1;
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        Object uid = WindowInfo.SINGLE_WINDOW_UID;
        // Every window index yields the same window: the source item with the sentinel duration,
        // marked as a placeholder.
        window.set(this.source, false, true, null, -9223372036854775807L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return MaskedTimeline.EXTERNAL_PERIOD_UID;
    }
}

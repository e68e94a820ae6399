/*
 * prepareSourceInternal stores the transfer listener and publishes a placeholder one-period
 * timeline for the current item. createPeriod builds a ProgressivePeriod that reads the item's URI
 * through a new data source and the configured extractors, always using the unsupported DRM
 * manager. onSourceInfoRefreshed updates the cached duration, seekability and liveness and
 * republishes the timeline only when something changed. Both prepare and createPeriod require
 * playerId to be set already. Access to the media item is synchronized.
 */
package app.ads;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Media source that loads a single media item through an extractor-based period.
 */
public final class SingleItemMediaSource extends AbstractMediaSource {

    public final DataSourceFactory dataSourceFactory;

    public final int continueLoadingCheckIntervalBytes;

    public final utils.ExtractorFactorySource extractorFactorySource;

    public MediaEntry mediaItem;

    public TransferListener transferListener;

    public final DrmManager drmSessionManager;

    public boolean timelineIsPlaceholder;

    public long timelineDurationUs;

    public boolean timelineIsSeekable;

    public boolean timelineIsLive;

    /**
     * The timeline starts as a placeholder with the sentinel duration, so the first
     * onSourceInfoRefreshed call always republishes; DRM is fixed to the unsupported manager
     * whatever the arguments are.
     */
    public SingleItemMediaSource(MediaEntry mediaItem, DataSourceFactory dataSourceFactory, utils.ExtractorFactorySource extractorFactorySource, support.Intrinsics policy, int continueLoadingCheckIntervalBytes) {
        super();
        basics.UnsupportedDrmManager unsupportedDrm = DrmManager.UNSUPPORTED;
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactorySource = extractorFactorySource;
        this.drmSessionManager = unsupportedDrm;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.timelineIsPlaceholder = true;
        this.timelineDurationUs = -9223372036854775807L;
    }

    @Override
    public final synchronized MediaEntry getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final PlaybackPeriod createPeriod(PeriodId mediaPeriodId, BufferAllocator allocator, long startPositionUs) {
        // Every period gets its own data source, and the transfer listener is attached only once
        // prepare has stored one.
        DataSource dataSource = this.dataSourceFactory.createDataSource();
        TransferListener listener = this.transferListener;
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        LocalSettings localConfiguration = getMediaItem().localConfiguration;
        // The getClass call acts as a null check: an item without a local configuration throws
        // NullPointerException here.
        localConfiguration.getClass();
        utils.ExtractorFactorySource factorySource = this.extractorFactorySource;
        Object defaultHeaders = ProgressivePeriod.DEFAULT_HEADERS;
        common.Assertions.checkStateNotNull(playerId);
        ExtractorSetFactory extractorsFactory = (ExtractorSetFactory) factorySource.extractorsFactory;
        ExtractorsAdapter extractorsAdapter = new ExtractorsAdapter(extractorsFactory);
        DrmManager drmManager = this.drmSessionManager;
        CopyOnWriteArrayList drmListeners = drmEventDispatcher.listeners;
        // Each per-period dispatcher shares this source's listener list but is tagged with this
        // period's id.
        DrmEventDispatcher drmDispatcher = new DrmEventDispatcher(drmListeners, mediaPeriodId);
        CopyOnWriteArrayList sourceListeners = this.eventDispatcher.listeners;
        SourceEventDispatcher sourceDispatcher = new SourceEventDispatcher(sourceListeners, mediaPeriodId);
        int checkIntervalBytes = this.continueLoadingCheckIntervalBytes;
        Uri uri = localConfiguration.uri;
        long durationUs = MediaUtil.msToUs(-9223372036854775807L);
        return new ProgressivePeriod(uri, dataSource, extractorsAdapter, drmManager, drmDispatcher, sourceDispatcher, this, allocator, checkIntervalBytes, durationUs);
    }

    @Override
    public final void disableSource() {
    }

    public final void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
        // A sentinel duration keeps the stored one, so an update that only changes seekability or
        // liveness does not erase a known duration. For example, with 5,000,000 stored and a
        // sentinel arriving with isSeekable flipped, the duration stays 5,000,000 and the timeline
        // is republished.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timelineDurationUs;
        }
        // Once the timeline is no longer a placeholder, an identical report is dropped without
        // republishing.
        if (!this.timelineIsPlaceholder && this.timelineDurationUs == durationUs && this.timelineIsSeekable == isSeekable && this.timelineIsLive == isLive) {
            return;
        }
        this.timelineDurationUs = durationUs;
        this.timelineIsSeekable = isSeekable;
        this.timelineIsLive = isLive;
        this.timelineIsPlaceholder = false;
        notifySourceInfoRefreshed();
    }

    public final void notifySourceInfoRefreshed() {
        Object uid = OnePeriodTimeline.UID;
        long durationUs = this.timelineDurationUs;
        boolean isSeekable = this.timelineIsSeekable;
        boolean isLive = this.timelineIsLive;
        MediaEntry currentItem = getMediaItem();
        // The live configuration is attached only for a live source, and the window and period
        // both use the stored duration.
        LiveSettings liveConfiguration = isLive ? currentItem.liveConfiguration : null;
        OnePeriodTimeline timeline = new OnePeriodTimeline(durationUs, durationUs, isSeekable, currentItem, liveConfiguration);
        // While still a placeholder, the timeline is wrapped in PlaceholderTimelineWrapper before
        // it is published.
        refreshSourceInfo(this.timelineIsPlaceholder ? new PlaceholderTimelineWrapper(timeline) : timeline);
    }

    @Override
    public final synchronized void setMediaItem(MediaEntry mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        // The getClass call throws NullPointerException when the calling thread has no Looper, so
        // preparation must happen on a Looper thread.
        Looper.myLooper().getClass();
        common.Assertions.checkStateNotNull(playerId);
        notifySourceInfoRefreshed();
    }

    @Override
    public final void releasePeriod(PlaybackPeriod mediaPeriod) {
        // Sample queues are reset only if the period was prepared, and a queue holding a DRM
        // session loses that session along with its downstream format. Then any current load is
        // cancelled, a final TaskRunnable is queued before the executor shuts down, and all
        // pending handler work is removed. Finally the callback is cleared and the period is
        // marked released.
        ProgressivePeriod period = (ProgressivePeriod) mediaPeriod;
        if (period.prepared) {
            for (SampleBuffer sampleQueue : period.sampleQueues) {
                sampleQueue.reset();
                if (sampleQueue.drmSession != null) {
                    sampleQueue.drmSession = null;
                    sampleQueue.downstreamFormat = null;
                }
            }
        }
        TaskLoader loader = period.loader;
        LoadTask currentTask = loader.currentTask;
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        loader.executor.execute(new TaskRunnable(5, period));
        loader.executor.shutdown();
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
    }
}

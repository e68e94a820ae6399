/*
 * Builds a chunk reader around a SegmentReader for the given stream id, passing position, position
 * + 1 and limit, with fixed values for the remaining arguments.
 */
package app.ads;

public final class SegmentedSource extends SeekableChunkReader {
    public SegmentedSource(TimestampSource timestampSource, long position, long limit, int streamId) {
        super(new h.SharedDefaults(), new SegmentReader(streamId, timestampSource), position, position + 1L, 0L, limit, 188L, 940);
    }
}

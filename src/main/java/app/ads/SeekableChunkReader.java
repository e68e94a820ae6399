/*
 * Searches a byte range for a target by narrowing the bounds of the current ChunkSegment with
 * results from the ChunkLoader, interpolating a new candidate each round, until the span fits in
 * bufferSize. seekToPosition must run first, because currentSegment starts null and readChunk
 * asserts it is set. Each return is 0 when the input already sits at the wanted position. It is 1
 * after a new position has been stored in the PositionHolder, and the caller must seek there
 * before calling again.
 */
package app.ads;

import common.Assertions;

public class SeekableChunkReader {
    public final ChunkLoader loader;
    public final int bufferSize;
    public final ChunkIndex chunkIndex;
    public ChunkSegment currentSegment;

    // Returns 0 when the input is already at the given position, else stores it for a seek and returns 1.
    public static final int updateSeekPosition(InputReader inputReader, long position, PositionHolder positionHolder) {
        if (position == inputReader.position) {
            return 0;
        }
        positionHolder.position = position;
        return 1;
    }

    public final int readChunk(InputReader inputReader, PositionHolder positionHolder) {
        while (true) {
            ChunkSegment segment = this.currentSegment;
            Assertions.checkNotNull(segment);
            long low = segment.lowTimeUs;
            long span = segment.highTimeUs - low;
            int bufferSize = this.bufferSize;
            long candidate = segment.candidatePosition;
            // Once the span is no larger than bufferSize the search ends: the segment is dropped
            // and the loader reset, so the next seekToPosition builds a new segment.
            if (span <= bufferSize) {
                this.currentSegment = null;
                this.loader.reset();
                return updateSeekPosition(inputReader, low, positionHolder);
            }
            // Short forward distances are skipped in place; anything else needs a seek.
            long skip = candidate - inputReader.position;
            boolean canSkip = skip >= 0 && skip <= 262144;
            // e.g. candidate 5000 with the input at 3000 skips 2000 bytes in place; a backward gap
            // or one over 262144 returns a seek instead.
            if (canSkip) {
                inputReader.skipFully((int) skip);
            }
            if (!canSkip) {
                return updateSeekPosition(inputReader, candidate, positionHolder);
            }
            inputReader.peekPosition = 0;
            LoadResult load = this.loader.load(inputReader, segment.seekPoints);
            int result = load.result;
            // A result of -3 ends the search with a seek to the current candidate.
            if (result == -3) {
                this.currentSegment = null;
                this.loader.reset();
                return updateSeekPosition(inputReader, candidate, positionHolder);
            } else if (result == -2) {
                long start = load.startPosition;
                long end = load.endPosition;
                segment.lowPosition = start;
                segment.lowTimeUs = end;
                segment.candidatePosition = ChunkSegment.interpolate(segment.seekPoints, start, segment.highPosition, end, segment.highTimeUs, segment.chunkSize);
            } else if (result != -1) {
                long remaining = load.endPosition - inputReader.position;
                if (remaining >= 0 && remaining <= 262144) {
                    inputReader.skipFully((int) remaining);
                }
                this.currentSegment = null;
                this.loader.reset();
                return updateSeekPosition(inputReader, load.endPosition, positionHolder);
            } else {
                long start = load.startPosition;
                long end = load.endPosition;
                segment.highPosition = start;
                segment.highTimeUs = end;
                segment.candidatePosition = ChunkSegment.interpolate(segment.seekPoints, segment.lowPosition, start, segment.lowTimeUs, end, segment.chunkSize);
            }
        }
    }

    public final void seekToPosition(long position) {
        ChunkSegment segment = this.currentSegment;
        // A segment for the same target is kept, so repeated calls do not restart the search;
        // otherwise a new one takes its seek points and bounds from chunkIndex.
        if (segment == null || segment.timeUs != position) {
            ChunkIndex chunkIndex = this.chunkIndex;
            this.currentSegment = new ChunkSegment(position, chunkIndex.seekable.getSeekPoints(position), chunkIndex.chunkSize, chunkIndex.lowPosition, chunkIndex.highPosition, chunkIndex.lowTimeUs);
        }
    }

    public SeekableChunkReader(SegmentSource segmentSource, ChunkLoader chunkLoader, long position, long dataStartPosition, long dataEndPosition, long chunkLengthUs, long durationUs, int bufferSize) {
        this.loader = chunkLoader;
        this.bufferSize = bufferSize;
        this.chunkIndex = new ChunkIndex(segmentSource, position, dataStartPosition, dataEndPosition, chunkLengthUs, durationUs);
    }
}

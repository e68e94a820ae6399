/*
 * Seek map that reads seek points from a second source and adds the extractor's start offset to
 * both byte positions, leaving their times unchanged. The superclass is given the first source.
 */
package app.ads;

public final class ShiftedSeekMap extends DelegatingSeekMap {
    public final OffsetExtractor shift;
    public final SeekableSource delegate;

    public ShiftedSeekMap(OffsetExtractor shift, SeekableSource sourceSeekMap, SeekableSource sourceSeekMap2) {
        super(sourceSeekMap);
        this.shift = shift;
        this.delegate = sourceSeekMap2;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        SeekPointPair points = this.delegate.getSeekPoints(timeUs);
        SeekPosition first = points.first;
        // With startOffset 100, a point at time 2000 and position 500 becomes time 2000 and
        // position 600.
        SeekPosition shiftedFirst = new SeekPosition(first.timeUs, first.position + this.shift.startOffset);
        SeekPosition second = points.second;
        return new SeekPointPair(shiftedFirst, new SeekPosition(second.timeUs, second.position + this.shift.startOffset));
    }
}

/*
 * Exposes duration, seekability and the seek points for a given time.
 */
package app.ads;

public interface SeekableSource {
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    boolean isSeekable();
}

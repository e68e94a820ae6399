/*
 * Keeps values under ascending int keys and finds the entry that covers a position. A cursor is
 * kept between lookups, so lookups near the last one move only a few steps.
 */
package app.ads;

import android.util.SparseArray;

public final class SparseTimeline {
    /**
     * -1 means the timeline is unused; the first call to append or find sets it to 0.
     */
    public int currentIndex = -1;
    public final SparseArray entries = new SparseArray();

    public final void append(int i, SharedSampleInfo value) {
        if (this.currentIndex == -1) {
            common.CommonUtil.checkState(this.entries.size() == 0);
            this.currentIndex = 0;
        }
        if (this.entries.size() > 0) {
            SparseArray sparseArray = this.entries;
            int keyAt = sparseArray.keyAt(sparseArray.size() - 1);
            // Keys may not decrease; checkArgument rejects a key lower than the last one.
            common.CommonUtil.checkArgument(i >= keyAt);
            if (keyAt == i) {
                SparseArray sparseArray2 = this.entries;
                SessionReference reference = ((SharedSampleInfo) sparseArray2.valueAt(sparseArray2.size() - 1)).sessionReference;
                int marker = EmptySession.ID;
            }
        }
        this.entries.append(i, value);
    }

    /**
     * Moves the cursor back while the position is below the key at the cursor, stopping at index
     * 0. It then moves forward while the next key is at or below the position. For keys 0, 10 and
     * 20 with the cursor at 2, find(12) steps back to index 1 and returns the value stored at key
     * 10. Positions below the first key get the first entry.
     */
    public final Object find(int i) {
        int index;
        if (this.currentIndex == -1) {
            this.currentIndex = 0;
        }
        while (true) {
            index = this.currentIndex;
            if (index <= 0 || i >= this.entries.keyAt(index)) {
                break;
            }
            this.currentIndex--;
        }
        while (this.currentIndex < this.entries.size() - 1 && i >= this.entries.keyAt(this.currentIndex + 1)) {
            this.currentIndex++;
        }
        return this.entries.valueAt(this.currentIndex);
    }
}

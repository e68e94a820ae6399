/*
 * Serves reads from a fixed, non-empty in-memory array through the BaseDataSource open, read and
 * close cycle, and reports transfer start, progress and end to the base class. open sets a read
 * window, read copies from that window and advances it, and close ends the transfer only if it was
 * opened.
 */
package app.ads;

import android.net.Uri;

import common.Assertions;

public final class ByteArrayDataSource extends BaseDataSource {
    public int bytesRemaining;
    public final byte[] data;
    public boolean opened;
    public int readPosition;
    public Uri uri;

    public ByteArrayDataSource(byte[] data) {
        super(false);
        Assertions.checkArgument(data.length > 0);
        this.data = data;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        this.uri = dataSpec.uri;
        transferInitializing(dataSpec);
        long position = dataSpec.position;
        byte[] data = this.data;
        // A position equal to data.length is allowed and gives an empty window; only positions
        // past the end fail.
        if (position > ((long) data.length)) {
            throw new DataSourceException(2008);
        }
        this.readPosition = (int) position;
        int available = data.length - this.readPosition;
        this.bytesRemaining = available;
        long requestedLength = dataSpec.length;
        // A length of -1 means read to the end; otherwise the window is clipped, e.g. 10 bytes at
        // position 4 with length 100 leaves 6.
        if (requestedLength != -1) {
            this.bytesRemaining = (int) Math.min((long) available, requestedLength);
        }
        this.opened = true;
        transferStarted(dataSpec);
        long length = dataSpec.length;
        // The requested length is returned as given, even when it is larger than the clipped
        // window.
        return length != -1 ? length : (long) this.bytesRemaining;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
        this.uri = null;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        int remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        int min = Math.min(length, remaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, min);
        this.readPosition += min;
        this.bytesRemaining -= min;
        bytesTransferred(min);
        return min;
    }
}

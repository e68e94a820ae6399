/*
 * Immutable pairing of a playback event listener with the Handler stored alongside it.
 */
package app.ads;

import android.os.Handler;

public final class ListenerHandle {
    public final Handler handler;
    public final PlaybackEventListener listener;

    public ListenerHandle(Handler handler, PlaybackEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}

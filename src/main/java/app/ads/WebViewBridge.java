/*
 * Contract for dispatching events and messages through a bridge, attaching a view, and destroying
 * it.
 */
package app.ads;

import android.view.View;

import java.util.Map;

public interface WebViewBridge {
    EventHandler getEventHandler();

    boolean isDestroyed();

    void destroy();

    void dispatchEvent(String event, Map data, int flags);

    void attachView(View view);

    void sendMessage(String message);
}

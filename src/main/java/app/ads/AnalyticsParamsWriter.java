/*
 * Writes an identifier into a Bundle under "gct" and, only when debugging is enabled, adds "de"
 * set to "1".
 */
package app.ads;

import android.os.Bundle;

public final class AnalyticsParamsWriter implements ParamsSink {
    public final boolean debugEnabled;
    public final String gctId;

    public AnalyticsParamsWriter(String gctId, boolean debugEnabled) {
        this.gctId = gctId;
        this.debugEnabled = debugEnabled;
    }

    @Override // app.ads.ParamsSink
    public final void writeTo(Object obj) {
        // The sink interface takes Object, so a non-Bundle argument fails here with
        // ClassCastException.
        Bundle bundle = (Bundle) obj;
        bundle.putString("gct", this.gctId);
        if (this.debugEnabled) {
            bundle.putString("de", "1");
        }
    }
}

/*
 * Reads ad metadata out of a message map and hands it to the listener. The "name" entry is the
 * metadata's name, and the "info" entry is a JSON string that is turned into a Bundle. Nothing
 * happens when no listener is set. The listener is not called when the info is missing or cannot
 * be parsed.
 */
package app.ads;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMetadataGmsgHandler implements GmsgHandler {
    public final AdMetadataListener listener;

    public AdMetadataGmsgHandler(AdMetadataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(Object obj, Map map) {
        if (this.listener != null) {
            String str = (String) map.get("name");
            // A missing name is only logged and replaced with an empty string, so the metadata is
            // still delivered.
            if (str == null) {
                AdLog.warn("Ad metadata with no name parameter.");
                str = "";
            }
            Bundle bundle = null;
            if (map.containsKey("info")) {
                try {
                    bundle = convert.JsonBundles.toBundle(new JSONObject((String) map.get("info")));
                } catch (JSONException e) {
                    AdLog.errorWithCause("Failed to convert ad metadata to JSON.", e);
                }
            }
            // The bundle is still null both when "info" is absent and when JSON parsing failed,
            // and in either case delivery is abandoned.
            if (bundle == null) {
                AdLog.error("Failed to convert ad metadata to Bundle.");
                return;
            }
            this.listener.onAdMetadata(bundle, str);
        }
    }
}

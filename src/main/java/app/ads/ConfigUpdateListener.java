/*
 * Copies each received JSON config into a ConfigHolder, but only when the JSON is non-null and the
 * jsonConfigFlag in the global flag store is true; otherwise the holder keeps its previous config.
 */
package app.ads;

import org.json.JSONObject;

import client.Holder;

public final class ConfigUpdateListener implements ConfigListener {
    public final ConfigHolder target;

    public ConfigUpdateListener(ConfigHolder configHolder) {
        this.target = configHolder;
    }

    @Override
    public final void onJsonReceived(JSONObject json) {
        if (json != null) {
            BoolFlag flagKey = Flags.jsonConfigFlag;
            ConfigHolder configHolder = this.target;
            if (((Boolean) Holder.instance.flagStore.get(flagKey)).booleanValue()) {
                // Locks on the holder itself, so readers that also synchronize on it see the whole
                // assignment.
                synchronized (configHolder) {
                    configHolder.latestConfig = json;
                }
            }
        }
    }
}

/*
 * Reads device JSON once at construction. On each call, fetchConfigFuture reads a flag to choose
 * between the shared DefaultConfigTask and a new ConfigTask over this object, and submits it
 * through AsyncTasks. getVersion returns the fixed 46.
 */
package app.ads;

import android.content.Context;

import org.json.JSONObject;

public final class RemoteConfig implements SignalSource {
    public final JSONObject config;

    public RemoteConfig(Context context) {
        this.config = DeviceJson.read(context);
    }

    @Override
    public final results.PendingResult fetchConfigFuture() {
        return AsyncTasks.submit(((Boolean) flags.FlagRegistry.instance.values.get(Flags.defaultConfig)).booleanValue() ? DefaultConfigTask.INSTANCE : new ConfigTask(this));
    }

    @Override
    public final int getVersion() {
        return 46;
    }
}

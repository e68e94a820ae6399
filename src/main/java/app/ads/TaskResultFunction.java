/*
 * Applies one of three behaviours chosen by kind: 0 logs an adapter error naming the target and
 * returns null, 1 returns an AdIdentity built from the device's Android ID setting, and any other
 * kind stores the input as the target PendingState's result and returns that state.
 */
package app.ads;

import android.content.ContentResolver;
import android.provider.Settings;

import client.Globals;

public final class TaskResultFunction implements ApplyFunction {

    public final int kind;
    public final Object target;

    public TaskResultFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // For kind 0 the target must be a String.
                Throwable th = (Throwable) obj;
                AdLogger.logError("Error calling adapter: ".concat(String.valueOf((String) obj2)));
                return null;
            case 1:
                AdContext adContext = (AdContext) obj2;
                Throwable th2 = (Throwable) obj;
                adContext.getClass();
                ClientUtil utilities = Globals.instance.utilities;
                ContentResolver contentResolver = adContext.context.getContentResolver();
                // With no ContentResolver the identity carries a null ID instead of failing.
                return new AdIdentity(null, contentResolver != null ? Settings.Secure.getString(contentResolver, "android_id") : null, new NoopCallback());
            default:
                PendingState pendingState = (PendingState) obj2;
                pendingState.result = (AdResult) obj;
                return pendingState;
        }
    }
}

/*
 * Copies an app's package name, version code, version name and one package lookup result into an
 * Android Bundle under short keys. writeTo does all the work: it reads the stored ApplicationInfo
 * and the optional PackageInfo, then asks PackageLookup, through the stored Context, about the
 * same package name.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import common.ClientInfo;
import common.ClientRegistry;
import descriptor.Descriptor;
import packages.PackageLookup;

public final class AppInfoSignal implements SignalSource, BundleWriter {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final Context context;

    public AppInfoSignal(ApplicationInfo applicationInfo, PackageInfo packageInfo, Context context) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.context = context;
    }

    @Override
    public final int getRequiredVersion() {
        // Returns a fixed 29, which nothing else in this class reads.
        return 29;
    }

    @Override
    public final void writeTo(Object obj) {
        // The argument must be a Bundle or the cast throws ClassCastException, and applicationInfo
        // must be non-null because its packageName is always read.
        Bundle bundle = (Bundle) obj;
        String packageName = this.applicationInfo.packageName;
        PackageInfo packageInfo = this.packageInfo;
        // A null packageInfo leaves out both "vc" and "vnm", while "pn" is written in every case.
        Integer versionCode = packageInfo == null ? null : Integer.valueOf(packageInfo.versionCode);
        bundle.putString("pn", packageName);
        if (versionCode != null) {
            bundle.putInt("vc", versionCode.intValue());
        }
        PackageInfo packageInfo2 = this.packageInfo;
        String versionName = packageInfo2 == null ? null : packageInfo2.versionName;
        if (versionName != null) {
            bundle.putString("vnm", versionName);
        }
        try {
            Context context = this.context;
            String lookupName = this.applicationInfo.packageName;
            ClientInfo clientInfo = ClientRegistry.current;
            // The lookup result is stored as its String.valueOf text; if query throws
            // NameNotFoundException, the keys already written stay in the Bundle.
            bundle.putString("dl", String.valueOf(PackageLookup.from(context).query(lookupName)));
        } catch (PackageManager.NameNotFoundException e) {
            // The package could not be looked up, so "dl" is left out.
        }
    }

    @Override
    public final Descriptor toDescriptor() {
        return Descriptors.of(this);
    }
}

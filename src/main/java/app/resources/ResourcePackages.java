package app.resources;

import android.content.Context;
import android.content.res.Resources;

import info.syviren.recover.R;

public final class ResourcePackages {
    /**
     * Gets the package name that holds this app's resources.
     * @param context the application context
     * @return the resource package name, or the context's package name if the resource is missing
     */
    public static String resolvePackageName(Context context){
        // The resource package can differ from the application package, so it is read from a known
        // resource id.
        String resPackageName;
        try {
            resPackageName =
                    context.getResources().getResourcePackageName(
                            R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException ignored) {
            // If that resource is absent, the context's package name is used.
            resPackageName = context.getPackageName();
        }
        return resPackageName;
    }

}

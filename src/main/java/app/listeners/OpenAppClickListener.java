package app.listeners;

import android.content.Intent;
import android.view.View;

import apps.PackageNames;
import info.syviren.recover.MessagesActivity;

/**
 * Opens the messaging app at appIndex in PackageNames.packages.
 */
public final class OpenAppClickListener implements View.OnClickListener {
    public final MessagesActivity activity;
    public final int appIndex;

    public OpenAppClickListener(MessagesActivity activity, int app) {
        this.activity = activity;
        this.appIndex = app;
    }

    @Override
    public void onClick(View v) {
        String[] packageNames = PackageNames.packages;
        // getLaunchIntentForPackage returns null when the app has no launcher entry; then nothing opens.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageNames[this.appIndex]);
        if (launchIntent != null)
            activity.startActivity(launchIntent);
    }
}

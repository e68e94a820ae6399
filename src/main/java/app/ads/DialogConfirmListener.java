/*
 * Handles the confirm button of a dialog. It records a dialog_click event under the controller's
 * adTag with dialog_action set to confirm, and only then asks the controller to show a dialog for
 * the stored activity and ad info.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import ui.AdInfo;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final AdController owner;
    public final Activity activity;
    public final AdInfo adInfo;

    public DialogConfirmListener(AdController owner, Activity activity, AdInfo adInfo) {
        this.owner = owner;
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdController controller = this.owner;
        Activity activity = this.activity;
        AdInfo adInfo = this.adInfo;

        Map<String, String> event = new HashMap<>();
        event.put("dialog_action", "confirm");
        controller.trackEvent(controller.adTag, "dialog_click", event);
        controller.showDialog(activity, adInfo);
    }
}

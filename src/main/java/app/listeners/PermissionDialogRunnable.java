/*
 * Builds and shows the custom permission dialog on each run. The dialog gets its icon, title and
 * the given message, and its accept and cancel buttons are wired to the two listeners. The dialog
 * is kept in the static PermissionsActivity.permissionDialog, which those listeners later dismiss.
 */
package app.listeners;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import info.syviren.recover.PermissionsActivity;
import info.syviren.recover.R;

public final class PermissionDialogRunnable implements Runnable {
    public final PermissionsActivity activity;
    public final String message;
    public final Runnable onAccept;

    public PermissionDialogRunnable(PermissionsActivity activity, String message, Runnable onAccept) {
        this.activity = activity;
        this.message = message;
        this.onAccept = onAccept;
    }

    @Override
    public void run() {
        // Each run replaces the static reference, so the buttons dismiss whichever dialog was
        // created last.
        PermissionsActivity.permissionDialog = new Dialog(activity);
        // No title, so only the custom layout is shown.
        PermissionsActivity.permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PermissionsActivity.permissionDialog.setContentView(R.layout.dialog_permissions);
        ((ImageView)PermissionsActivity.permissionDialog.findViewById(R.id.ivIcon)).setImageResource(R.mipmap.ic_launcher);
        ((TextView)PermissionsActivity.permissionDialog.findViewById(R.id.tvTitle)).setText(R.string.permissions_dialog_title);
        ((TextView)PermissionsActivity.permissionDialog.findViewById(R.id.tvPermissionInfo)).setText(message);
        // Back presses and outside touches do not close it; only the two buttons do.
        PermissionsActivity.permissionDialog.setCancelable(false);
        ((Button)PermissionsActivity.permissionDialog.findViewById(R.id.btAceptar)).setOnClickListener(new AcceptPermissionClickListener(onAccept));
        ((Button)PermissionsActivity.permissionDialog.findViewById(R.id.btCancelar)).setOnClickListener(new CancelPermissionClickListener());
        // The accept button runs onAccept only after the user taps it, not when the dialog is
        // shown.
        PermissionsActivity.permissionDialog.show();
        // The layout is set after show() so it applies to the created window: width wraps content
        // and height is 1100 pixels.
        PermissionsActivity.permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, 1100);
    }
}

/*
 * Shows toasts with the app's custom layout and keeps the latest one in current, so each new toast
 * cancels the previous one instead of waiting behind it. CustomToast holds either a string
 * resource id or a plain string, and inflates its view only when show is called.
 */
package app.premium;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.syviren.recover.R;
import info.syviren.recover.base.SettingsActivity;

public final class ToastHelper {

    /**
     * Shared by showToast and by callers that build a CustomToast directly; it is null until the
     * first toast.
     */
    public static CustomToast current;

    public static final class CustomToast extends Toast {

        public int messageRes;
        public String message;

        public final LayoutInflater inflater;

        public CustomToast(Context context, int messageResId) {
            super(context);
            // In this constructor message stays null, and show() uses the resource id.
            messageRes = messageResId;
            setDuration(LENGTH_SHORT);
            inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public CustomToast(SettingsActivity activity, String message) {
            super(activity);
            this.messageRes = -1;
            this.message = message;
            setDuration(LENGTH_SHORT);
            inflater =
                    (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void show() {
            // The view is inflated fresh on every show and attached with setView before the toast
            // is displayed.
            View v = inflater.inflate(R.layout.toast, null, false);
            TextView tvMessage = v.findViewById(R.id.tvMessage);
            // -1 means the message is a plain string instead of a resource
            if (messageRes == -1) {
                tvMessage.setText(message);
            } else {
                tvMessage.setText(messageRes);
            }
            setView(v);
            // Centred horizontally with a y offset of 400.
            setGravity(Gravity.CENTER_HORIZONTAL, 0, 400);
            super.show();
        }

    }

    public static void showToast(Context context, int messageResId) {
        // Cancelling first means rapid calls replace the visible toast instead of stacking up.
        if (current != null) {
            current.cancel();
        }
        current = new CustomToast(context, messageResId);
        current.show();
    }

}

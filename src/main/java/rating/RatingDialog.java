/*
 * A DialogFragment whose onCreateDialog builds an AlertDialog with the rating title and message.
 * Its single OK button goes to ConfirmDialogListener with code 1 and this fragment.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.premium.ConfirmDialogListener;

import info.syviren.recover.R;

/**
 * Asks the user to rate the app; its button closes it.
 */
public final class RatingDialog extends DialogFragment {
    public final Context context;
    public int lastAppVersionRateChecked;

    /**
     * The fragment manager re-creates fragments through this constructor, for example after a
     * configuration change. context is then null, which is why onCreateDialog asks requireContext.
     */
    public RatingDialog() {
        this(null);
    }

    public RatingDialog(Context context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.ok, new ConfirmDialogListener(1, this))
                .create();
    }
}

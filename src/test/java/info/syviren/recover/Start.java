package info.syviren.recover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import info.syviren.recover.base.LoadingActivity;

/**
 * Starts the app as a device would: Robolectric creates the application from the manifest, this
 * class launches the launcher activity, starts each activity that the app asks for, lets the main
 * thread run, and prints the visible texts of the screen it comes to. Run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The intent carries the same action and category that a home screen sends, so screens
        // that read them see real values.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadingActivity.class.getName());
        Activity screen = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // Each pass lets five seconds of main-thread time run, so delayed starts fire. The loop
        // ends when nothing more was started or the intent names no component.
        for (Intent next; ; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            try {
                // The activity gets the very intent it was asked with, so its extras arrive.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder texts = new StringBuilder("== " + screen.getClass().getSimpleName() + " ==\n");
        collect(screen.getWindow().getDecorView(), texts);
        // Only the latest dialog is printed, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("== dialog ==\n");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views are skipped together with their children, so only what a user would see
        // gets printed.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

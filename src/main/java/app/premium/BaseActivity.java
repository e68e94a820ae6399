/*
 * Base activity that wraps any layout passed to setContentView(int) in a frame inflated from
 * activity_base, and shows an up arrow in the action bar that finishes the activity. onCreate must
 * run before setContentView(int), because it creates the inflater and the frame that the method
 * needs.
 */
package app.premium;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import info.syviren.recover.R;

public abstract class BaseActivity extends AppCompatActivity {

    public LayoutInflater inflater;

    public ActionBar actionBar;

    public FrameLayout contentFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentFrame = (FrameLayout) inflater.inflate(R.layout.activity_base, null);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        View v = inflater.inflate(layoutResId, null);
        // From API 23 on, the inflated view gets the activity background colour; on older versions
        // the layout keeps its own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            v.setBackgroundColor(this.getColor(R.color.activity_background));
        }
        contentFrame.addView(v);
        // This calls the View overload of setContentView, so the final int override does not
        // recurse.
        setContentView(contentFrame);
    }

}

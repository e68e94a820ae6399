/*
 * Main screen base that sets up the toolbar and the navigation drawer, asks once for an app rating
 * after enough use, and loads a native banner ad only for non-premium users. onCreate runs these
 * steps in that order. The rating step and the ad step both read the static PremiumPrefs fields,
 * which loadPreferences fills once per process. The options menu, the up action and the drawer
 * items each start another activity or close the drawer.
 */
package app.premium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.material.navigation.NavigationView;

import ads.NativeBanner;
import ads.NativeBannerAdListener;
import ads.NativeBannerLoadedListener;

import info.syviren.recover.R;
import info.syviren.recover.base.PrivacyPolicyActivity;
import info.syviren.recover.base.PurchasesActivity;
import info.syviren.recover.base.SettingsActivity;

import q3.b3_2;
import q3.c3_2;
import q3.g0_2;
import q3.p_2;
import q3.s3_2;

import app.ads.dx;
import app.ads.hu;
import app.ads.j30;

import rating.RatingDialog;

public abstract class NavDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because every findViewById below looks inside
        // activity_main.
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.llAdContainer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.dismissPopupMenus();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Hide the premium version menu option
        PremiumPrefs.loadPreferences(this);
        if (PremiumPrefs.premium) {
            navigationView.getMenu().findItem(R.id.nav_premium_version).setVisible(false);
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sync the drawer indicator with the current state of the start drawer
        toggle.syncState();

        // Ask for rating
        RatingDialog dialog = new RatingDialog(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        int lastAppVersionRateChecked = 5;
        dialog.lastAppVersionRateChecked = lastAppVersionRateChecked;
        SharedPreferences ratingPrefs = dialog.context.getSharedPreferences("rating_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ratingPrefs.edit();
        // A missing keyHasBeenShown means first launch: the counter starts at 1 and the launch
        // time is saved as the start of the two-day wait.
        if (!ratingPrefs.contains("keyHasBeenShown")) {
            editor.putBoolean("keyHasBeenShown", false);
            editor.putInt("keyNumberExecutions", 1);
            editor.putLong("keyTimeFirst", System.currentTimeMillis());
        } else if (!ratingPrefs.getBoolean("keyHasBeenShown", false)) {
            // Example: the first launch at day 0 stores 1. A launch 1.5 days later gives 2
            // executions but (int) 1.5 = 1 whole day, so nothing happens. A launch at day 2.1
            // gives 3 and 2 whole days, so the dialog shows.
            int executions = ratingPrefs.getInt("keyNumberExecutions", 0) + 1;
            editor.putInt("keyNumberExecutions", executions);
            // Show after at least two executions and two days since the first one
            if (executions >= 2 && (int) ((System.currentTimeMillis() - ratingPrefs.getLong("keyTimeFirst", 0L))
                    / 86400000L) >= 2) {
                // The flag is written in the same batch as the show, so the dialog is never
                // offered again, and once it is true the counter stops growing.
                editor.putBoolean("keyHasBeenShown", true);
                dialog.show(fragmentManager, "rating_stars_dialog");
            }
        }
        // A single apply commits whatever the branches wrote; after the dialog has been shown,
        // this batch is empty.
        editor.apply();

        // Native Ad | Only show ads if it is a free version
        PremiumPrefs.loadPreferences(this);
        // The earlier loadPreferences already set initialized, so the call just above returns at
        // once and premium keeps the value read then.
        if (PremiumPrefs.premium) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            // The field is cleared here, so any code that uses adContainer after onCreate has to
            // allow for null.
            adContainer = null;
        } else {
            String adUnitId;
            // The ad unit id is kept in adUnitId for the loader builder below, and the banner
            // renders into the banner_container template view.
            NativeBanner nativeBanner = new NativeBanner(adUnitId = this.getString(R.string.native_banner_admob_id),
                    (TemplateView) this.findViewById(R.id.banner_container));
            nativeBanner.listener = new NativeBannerListener(this);
            try {
                // Everything up to the load sits inside one catch-all, so an unexpected exception
                // only logs a message and leaves the banner without an ad.
                q3.n_2 adClient = p_2.f.b;
                hu adapterCreator = new hu();
                g0_2 adLoaderBuilder = new q3.j_2(adClient, this, adUnitId, adapterCreator).d(this, false);
                NativeBannerLoadedListener loadedListener = new NativeBannerLoadedListener(nativeBanner, this);
                // Each builder step has its own RemoteException handler, so one failure still lets
                // the following steps run.
                try {
                    adLoaderBuilder.W0(new dx(loadedListener));
                } catch (RemoteException e) {
                    j30.h("Failed to add google native ad listener", e);
                }
                NativeBannerAdListener adListener = new NativeBannerAdListener(nativeBanner);
                try {
                    adLoaderBuilder.o4(new s3_2(adListener));
                } catch (RemoteException e) {
                    j30.h("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                // If building throws, an AdLoader is still made around a b3_2 created from a new
                // c3_2, so loadAd always has a loader to call.
                try {
                    adLoader = new AdLoader(this, adLoaderBuilder.b());
                } catch (RemoteException e) {
                    j30.e("Failed to build AdLoader.", e);
                    c3_2 emptyLoader = new c3_2();
                    adLoader = new AdLoader(this, new b3_2(emptyLoader));
                }
                adLoader.loadAd(nativeBanner.adRequest);
            } catch (Exception e) {
                Log.i("XXX", "Error loading the Admob native banner: Native banner");
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Settings opens a new activity, and the item is still handed to the superclass, whose
        // result is returned.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns true whatever the superclass reports.
        super.onSupportNavigateUp();
        return true;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_premium_version) {
            startActivity(new Intent(this, PurchasesActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // The drawer has already closed for every item, matched or not, and returning true marks
        // the tapped item as selected.
        return true;
    }

}

/*
 * Robolectric tests of the ad flow for free and premium users, driven through the activity
 * lifecycle. Opening a conversation loads an interstitial into MainActivity's static AdSettings.
 * Returning to the main screen, replayed by backOnMain, shows it at most once per interval, only
 * with the app in the foreground and only for a non-premium user. The ad objects expose a headline
 * and a shown count, which the assertions read.
 */
package info.syviren.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import ads.AdSettings;
import app.premium.PremiumPrefs;

public class AdsTest extends AppTest {

    static void openConversation() {
        // setup runs MessagesActivity through create, start and resume with the given conversation
        // key; the tests expect this to load an interstitial.
        Robolectric.buildActivity(MessagesActivity.class, new Intent().putExtra("key_package_and_contact", "0#0#Ann")).setup();
    }

    static ActivityController<MainActivity> backOnMain(ActivityController<MainActivity> main) {
        // Replays leaving the main screen and coming back; the final resume is where the
        // assertions look for a shown interstitial.
        return main.pause().stop().restart().start().resume();
    }

    static ActivityController<MainActivity> launchFreeUser() {
        // Stores a consent state and runs the launch path from LaunchTest first, so that
        // MainActivity starts as a free user with ads set up.
        LaunchTest.storeConsent(LaunchTest.bits(1, 2, 7, 9, 10), LaunchTest.bits(755), LaunchTest.bits(), LaunchTest.bits());
        LaunchTest.launch();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void aFreeUserSeesTheBannerAndAnInterstitialOnceAnInterval() {
        ActivityController<MainActivity> main = launchFreeUser();
        TemplateView banner = main.get().findViewById(R.id.banner_container);
        // By the time setup returns, the banner has its native ad; its headline carries the native
        // banner ad unit id from resources.
        assertEquals("Ad: " + main.get().getString(R.string.native_banner_admob_id), banner.nativeAd.headline);
        // This AdSettings is static, so it outlives the conversation activities and the main
        // activity's restarts.
        AdSettings interstitials = MainActivity.interstitialAd;

        openConversation();
        InterstitialAd interstitial = interstitials.interstitial;
        assertNotNull(interstitial);
        // Coming back shows the held ad once, and the show callback clears the field, as
        // AdLoadCallback does.
        backOnMain(main);
        assertEquals(1, interstitial.shown);
        assertNull(interstitials.interstitial);

        openConversation();
        InterstitialAd second = interstitials.interstitial;
        // A second ad is loaded but not shown, because lastShownTime is still within minInterval.
        backOnMain(main);
        assertEquals(0, second.shown);

        // Moving the last show 20 seconds into the past clears the interval, so the same held ad
        // now shows.
        AdSettings.lastShownTime -= 20_000;
        backOnMain(main);
        assertEquals(1, second.shown);
    }

    @Test
    public void noInterstitialShowsInTheBackground() {
        ActivityController<MainActivity> main = launchFreeUser();
        openConversation();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        // IMPORTANCE_CACHED reports the app's own process as not in the foreground, through the
        // ActivityManager shadow.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(background));
        InterstitialAd interstitial = MainActivity.interstitialAd.interstitial;
        backOnMain(main);
        assertEquals(0, interstitial.shown);
    }

    @Test
    public void aPremiumUserGetsNoAdsAndNoAdContainer() {
        ActivityController<MainActivity> main = launchFreeUser();
        // Premium is read from the static field, so setting it switches the user without going
        // through preferences.
        PremiumPrefs.premium = true;
        openConversation();
        assertNull(MainActivity.interstitialAd.interstitial);

        // A main screen created as premium hides the ad container and never inflates the banner,
        // so neither the field nor the view exists.
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, premium.findViewById(R.id.llAdContainer).getVisibility());
        assertNull(premium.adContainer);
        assertNull(premium.findViewById(R.id.banner_container));

        PremiumPrefs.premium = false;
        openConversation();
        InterstitialAd interstitial = MainActivity.interstitialAd.interstitial;
        // Premium is set while an ad is held, and the held ad is still not shown on return.
        PremiumPrefs.premium = true;
        backOnMain(main);
        assertEquals(0, interstitial.shown);
    }
}

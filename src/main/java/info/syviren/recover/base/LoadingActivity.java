/*
 * Launch screen that decides whether ad consent is needed before the app moves on to the
 * permissions screen. A second launch in the same process, or a premium user, is sent straight on.
 * Otherwise it configures the static ConsentManager and waits for its callback. That callback sets
 * up the ad request, the test-device configuration, Mobile Ads initialization and the
 * interstitial, then moves on.
 */
package info.syviren.recover.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import app.premium.PremiumPrefs;

import app.billing.ConsentManager;

import info.syviren.recover.MainActivity;
import info.syviren.recover.PermissionsActivity;
import info.syviren.recover.R;
import info.syviren.recover.appopenads.MyApplication;

import ads.AdSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import interstitial.InitCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q3.s2_2;

public class LoadingActivity extends AppCompatActivity {

    /**
     * Builds the ad request from an extras bundle and stores both in AdSettings statics. This must
     * run before the interstitial is created at the end.
     */
    public static void initAds(LoadingActivity activity) {
        List<String> admobTestDevices = Arrays.asList(activity.getResources().getStringArray(R.array.admob_test_devices));
        AdSettings.adExtras = new Bundle();
        AdSettings.adExtras.putString("npa", "0");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdSettings.adExtras);
        AdSettings.adRequest = new AdRequest(builder);

        // The list comes from Arrays.asList, so it is non-null here. Its ids, even if there are
        // none, replace the request configuration held by s2_2 under that object's lock e.
        if (admobTestDevices != null) {
            Log.e("XXX", "In production, admobTestDevices must be null. Call InterstitialMediation.initialize(context, null, facebookTestDevices);");
            ArrayList<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.addAll(admobTestDevices);
            RequestConfiguration requestConfiguration = new RequestConfiguration(testDeviceIds, 1);
            s2_2 adsState = s2_2.c();
            synchronized (adsState.e) {
                RequestConfiguration previousConfiguration = adsState.g;
                adsState.g = requestConfiguration;
                if (adsState.f != null) {
                    // Fails if no configuration was set before.
                    previousConfiguration.getClass();
                }
            }
        }
        MobileAds.initialize(activity, new InitCompleteListener());

        AdSettings.minInterval = 20000;

        // The interstitial is only created on this consent path. Premium users and repeat launches
        // leave MainActivity.interstitialAd as it was.
        MainActivity.interstitialAd = new AdSettings(activity.getString(R.string.insterstitial_admob_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once consent was given in this process, a later launch goes straight to the permissions
        // screen.
        if(MyApplication.started) {
            startActivity(new Intent(this, PermissionsActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_loading);

        // Premium is checked after the layout is set, so a premium user briefly gets the loading
        // layout before being forwarded.
        PremiumPrefs.loadPreferences(this);
        if(PremiumPrefs.premium) {
            startActivity(new Intent(this, PermissionsActivity.class));
            finish();
            return;
        }

        // ConsentManager is configured through static fields, which must be filled before
        // requestConsent. The activity reference stays held in that static field.
        ConsentManager.activity = this;
        ConsentManager.icon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher);
        ConsentManager.productId = "premium_recover";

        ConsentManager.requestConsent(new ConsentCallback());
    }

    /**
     * Goes on once consent is given or the premium version bought.
     */
    public final class ConsentCallback implements ConsentManager.ConsentListener {
        public final LoadingActivity activity = LoadingActivity.this;

        @Override public void onConsentFormFinished() {
            // started is set before navigating, so any later LoadingActivity in this process skips
            // consent and ad setup.
            initAds(LoadingActivity.this);
            MyApplication.started = true;
            startActivity(new Intent(LoadingActivity.this, PermissionsActivity.class));
            finish();
        }
    }
}

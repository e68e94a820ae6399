/*
 * Shows the privacy policy page in a WebView inside the app.
 */
package info.syviren.recover.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.premium.BaseActivity;

import info.syviren.recover.R;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView wv = findViewById(R.id.wv);
        wv.setVisibility(View.VISIBLE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl("https://policy.example/privacy");
    }
}

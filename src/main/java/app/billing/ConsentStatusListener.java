/*
 * On a successful consent-info update with status 3, full TCF consent turns the show-ads flag on
 * and calls ConsentManager's listener if one is set. Otherwise the flag goes off and the blocking
 * dialog opens; any other status does nothing.
 */
package app.billing;

import com.google.android.ump.ConsentInformation;

import w4.e1_2;

public final class ConsentStatusListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
	public final ConsentInformation statusSource;

	public ConsentStatusListener(e1_2 consentStatusSource) {
		this.statusSource = consentStatusSource;
	}

	@Override
	public final void onConsentInfoUpdateSuccess() {
		if (statusSource.getConsentStatus() == 3) {
			if (ConsentManager.hasFullConsent()) {
				ConsentManager.setAdsConsent(true);
				if (ConsentManager.listener != null) {
					ConsentManager.listener.onConsentFormFinished();
				}
			}
			else {
				ConsentManager.setAdsConsent(false);
				ConsentManager.showConsentDialog();
			}
		}
	}
}

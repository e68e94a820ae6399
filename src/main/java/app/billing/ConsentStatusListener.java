package app.billing;

import w4.e1_2;

public final class ConsentStatusListener implements o6.b_2 {
	public final o6.c_2 statusSource;

	public ConsentStatusListener(e1_2 consentStatusSource) {
		this.statusSource = consentStatusSource;
	}

	/**
	 * Acts only when the consent status reads 3: full consent grants ads consent and notifies the
	 * listener, otherwise ads consent is cleared and the dialog is shown.
	 */
	@Override
	public final void a() {
		if (((e1_2) statusSource).a() == 3) {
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

// Stand-in for the Google Mobile Ads SDK's initialization status: every adapter is ready.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}

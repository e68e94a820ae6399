/*
 * Binder stub for a custom rendered ad that dispatches on the transaction code to the concrete
 * CustomRenderedAd. Code 1 replies with baseUrl and code 2 with content. Code 3 gives the renderer
 * an unwrapped View, code 4 records a click and code 5 records an impression. Codes 3 to 5 reply
 * with no payload, and unknown codes return false.
 */
package app.ads;

import android.os.Parcel;
import android.view.View;

public abstract class CustomRenderedAdStub extends BaseStub {
    public CustomRenderedAdStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        String result;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return false;
                        }
                        CustomRenderedAd ad = (CustomRenderedAd) this;
                        ad.renderer.recordImpression();
                    } else {
                        CustomRenderedAd ad = (CustomRenderedAd) this;
                        ad.renderer.recordClick();
                    }
                } else {
                    // The wrapped object is read from the request; when it is null, the renderer's
                    // view is left as it was.
                    dynamic.WrappedObject wrapped = support.ParcelReader.readWrapper(parcel, parcel);
                    CustomRenderedAd ad = (CustomRenderedAd) this;
                    if (wrapped != null) {
                        ad.renderer.setView((View) dynamic.ObjectWrapper.unwrap(wrapped));
                    }
                }
                parcel2.writeNoException();
                return true;
            }
            // Codes 1 and 2 share the reply path below: the no-exception marker is written first,
            // then the string.
            result = ((CustomRenderedAd) this).content;
        } else {
            result = ((CustomRenderedAd) this).baseUrl;
        }
        parcel2.writeNoException();
        parcel2.writeString(result);
        return true;
    }
}

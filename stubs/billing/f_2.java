// Stand-in for the Play Billing library's connection state listener.
package billing;

import com.android.billingclient.api.BillingResult;

public interface f_2 {
    /** The connection is set up, with this result. */
    void a(BillingResult result);

    /** The connection to the store was lost. */
    void b();
}

// Stand-in for the Play Billing library's AcknowledgePurchaseParams; only what the app's own files name.
package billing;

public final class AcknowledgePurchaseParams {
    /** The purchase token. */
    public String a;

    public static final class Builder {
    }
}

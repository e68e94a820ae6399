// Stand-in for the Play Billing library's ProductDetails; only what the app's own files name.
package billing;

public final class h_2 {
    public final String productId;
    public final String name;
    public final a_2 offer;

    public h_2(String productId, String name, String offerToken) {
        this.productId = productId;
        this.name = name;
        this.offer = new a_2(offerToken);
    }

    /** The one-time purchase offer. */
    public a_2 a() {
        return offer;
    }

    public static final class a_2 {
        /** The offer token. */
        public final String b;

        public a_2(String offerToken) {
            this.b = offerToken;
        }
    }
}

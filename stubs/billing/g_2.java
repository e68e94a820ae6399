// Stand-in for the Play Billing library's BillingFlowParams; only what the app's own files name.
package billing;

import java.util.ArrayList;

public final class g_2 {
    public final ArrayList<b_2> products;

    g_2(a_2 builder) {
        this.products = builder.a;
    }

    public static final class a_2 {
        public ArrayList<b_2> a;

        public g_2 a() {
            return new g_2(this);
        }
    }

    /** One product of the flow: its details and offer token. */
    public static final class b_2 {
        public final h_2 details;
        public final String offerToken;

        public b_2(a_2 builder) {
            this.details = builder.a;
            this.offerToken = builder.b;
        }

        public static final class a_2 {
            public h_2 a;
            public String b;
        }
    }
}

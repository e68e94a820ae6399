// Stand-in for the Play Billing library's QueryProductDetailsParams; only what the app's own files name.
package billing;

import java.util.List;

public final class k_2 {
    public final List<b_2> products;

    public k_2(a_2 builder) {
        this.products = builder.products;
    }

    public static final class a_2 {
        List<b_2> products;

        public a_2 a(List<b_2> products) {
            this.products = products;
            return this;
        }
    }

    /** One product to query: its id and type. */
    public static final class b_2 {
        public final String productId;
        public final String productType;

        b_2(a_2 builder) {
            this.productId = builder.a;
            this.productType = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}

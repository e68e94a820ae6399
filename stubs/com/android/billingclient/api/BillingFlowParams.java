// Stand-in for the Play Billing library's BillingFlowParams; only what the app's own files name.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList<ProductDetailsParams> productDetailsParamsList;

    BillingFlowParams(Builder builder) {
        this.productDetailsParamsList = builder.productDetailsParamsList;
    }

    public static final class Builder {
        public ArrayList<ProductDetailsParams> productDetailsParamsList;

        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        /**
         * The builder's fields are copied unchecked here, while the library fills them through
         * setters on newBuilder() builders.
         */
        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }
}

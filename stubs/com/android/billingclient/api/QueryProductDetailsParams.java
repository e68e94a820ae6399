// Stand-in for the Play Billing library's QueryProductDetailsParams; only what the app's own files name.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> products;

    public QueryProductDetailsParams(Builder builder) {
        this.products = builder.products;
    }

    public static final class Builder {
        List<Product> products;

        public Builder setProductList(List<Product> products) {
            this.products = products;
            return this;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        /**
         * The fields are set directly here, while the library sets them through setProductId and
         * setProductType on Product.newBuilder().
         */
        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            public Product build() {
                return new Product(this);
            }
        }
    }
}

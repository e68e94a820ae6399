// Stand-in for the Play Billing library's ProductDetails; only what the app's own files name.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String name;
    private final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String productId, String name, String offerToken) {
        this.productId = productId;
        this.name = name;
        this.offer = new OneTimePurchaseOfferDetails(offerToken);
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null in this stub, while the library gives null for products that are not one-time
     * purchases.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String offerToken;

        public OneTimePurchaseOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}

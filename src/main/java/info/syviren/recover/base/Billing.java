package info.syviren.recover.base;

public final class Billing {
    /** A product as the purchase screen shows it. */
    public static final class Product {
        /**
         * Set from ProductDetails.getName by PurchaseProductDetailsListener.
         */
        public final String name;

        public Product(String name) {
            this.name = name;
        }
    }
}

// Stand-in for the User Messaging Platform's ConsentRequestParameters; only what the app's own files name.
package o6;

public final class d_2 {
    public final boolean tagForUnderAgeOfConsent;

    public d_2(a_2 builder) {
        this.tagForUnderAgeOfConsent = builder.a;
    }

    public static final class a_2 {
        /** Tag for under age of consent. */
        public boolean a;
        /** Debug settings. */
        public Object b;
    }
}

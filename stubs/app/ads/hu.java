// Stand-in for the Google Mobile Ads SDK's mediation adapter creator.
package app.ads;

public final class hu {
}

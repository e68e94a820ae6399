// Stand-in for the Google Mobile Ads SDK's internal client.
package q3;

public final class n_2 {
}

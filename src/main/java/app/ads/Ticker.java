/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package app.ads;

public interface Ticker {

    void tick();
}

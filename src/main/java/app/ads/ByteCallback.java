/*
 * Callback receiving a response byte array and an error byte array.
 */
package app.ads;

public interface ByteCallback {
    void onResult(byte[] responseData, byte[] errorData);
}

/*
 * Declares the CSI server URL string flag and a boolean CSI enable flag that defaults to off.
 */
package app.ads;

public final class CsiFlags {
    public static final Flag CSI_SERVER_URL = Flag.ofString("gads:sdk_csi_server", "https://csi.gstatic.com/csi");

    public static final Flag CSI_ENABLED = Flag.ofBoolean("gads:enabled_sdk_csi", false);
}

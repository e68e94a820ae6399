package permissions;

/**
 * The permissions screen's state: whether a permission request is under way.
 */
public final class PermissionState {
    public static boolean enabled;
    /**
     * Set true just before the notification permission is requested.
     */
    public static boolean requested;
}

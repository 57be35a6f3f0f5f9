package app.ui.listener.permission;

/**
 * Holds the log tag of the permission request and the listener type MainActivity keeps for it.
 */
public class PermissionHelper {
    public static final String TAG = "PermissionHelper";

    /**
     * Hears of the permission request's outcome; it declares no callbacks.
     */
    public interface PermissionListener {
    }
}

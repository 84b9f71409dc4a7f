// Stand-in for XXPermissions (com.hjq.permissions), not served by the registry: written from the app's callers.
package com.hjq.permissions;

import java.util.List;

/** Result of a request: the granted ones (all = every one asked), and the denied ones. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never: the system will not ask again (denied with "don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

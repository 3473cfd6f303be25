/*
 * Delayed task posted by the splash screen after a denial; it requests the same permissions with
 * the same request code, so the answer comes back to onRequestPermissionsResult.
 */
package dorvonia;

class PermissionRetryTask implements Runnable {
    final CoverMaker_Palladium_SplashActivity activity;
    final String[] permissions;
    final int requestCode;
    PermissionRetryTask(CoverMaker_Palladium_SplashActivity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
    @Override
    public void run() {
        activity.requestPermissions(permissions, requestCode);
    }
}

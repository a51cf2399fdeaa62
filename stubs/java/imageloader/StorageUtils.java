// Stand-in for universal-image-loader's StorageUtils: its storage permission check, which the real
// class keeps private.
package imageloader;

import android.content.Context;
import android.content.pm.PackageManager;

public final class StorageUtils {
    public static boolean hasExternalStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}

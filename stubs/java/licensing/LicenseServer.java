// Stands in for the app store's licence server: it always refuses.
package licensing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class LicenseServer {
    public static final int RETRY = 291, NOT_LICENSED = 561;
    public static final List<String> asked = new ArrayList<String>();

    /** RETRY when offline (the server can't be reached), else NOT_LICENSED. */
    public static int check(Context context) {
        asked.add(context.getPackageName());
        NetworkInfo n = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected() ? NOT_LICENSED : RETRY;
    }
}

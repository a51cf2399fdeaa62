// Stands in for the app store's billing service: answers unpaid unless a test calls setPaid.
package billingstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps static state shared across tests until reset, and records service calls in received. A sku
 * gets a random purchase token from answer only after setPaid. consumePurchase gives 0 for that
 * token once and 8 after, and connect gives null while setUnreachable(true) holds.
 */
public class Store implements BillingService {
    static final Set<String> paid = new HashSet<String>();
    static final Map<String, String> owned = new HashMap<String, String>();
    public static final List<String> received = new ArrayList<String>();
    static boolean unreachable;

    public static void setPaid(String sku) { paid.add(sku); }

    public static void setUnreachable(boolean off) { unreachable = off; }

    public static void reset() { paid.clear(); owned.clear(); received.clear(); unreachable = false; }

    /** The service as a client binds it; null when the store can't be reached. */
    public static BillingService connect(Context context) {
        received.add("connect " + context.getPackageName());
        return unreachable ? null : new Store();
    }

    public int isBillingSupported(String packageName) {
        received.add("supported " + packageName);
        return 0;
    }

    public Bundle getBuyIntent(Context context, String packageName, String sku) {
        received.add("buy " + sku);
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putParcelable("BUY_INTENT", new Intent(context, PurchaseActivity.class).putExtra("sku", sku));
        return b;
    }

    static Intent answer(String sku) {
        Intent data = new Intent();
        if (!paid.contains(sku)) return data.putExtra("RESPONSE_CODE", 1);
        String token = UUID.randomUUID().toString();
        owned.put(token, sku);
        return data.putExtra("RESPONSE_CODE", 0).putExtra("sku", sku).putExtra("token", token);
    }

    public int consumePurchase(String packageName, String token) {
        received.add("consume " + token);
        return owned.remove(token) != null ? 0 : 8;
    }
}

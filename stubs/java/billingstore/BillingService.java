// Stands in for the app store's in-app billing service interface, as a bound client sees it.
package billingstore;

import android.content.Context;
import android.os.Bundle;

public interface BillingService {
    int isBillingSupported(String packageName);

    Bundle getBuyIntent(Context context, String packageName, String sku);

    int consumePurchase(String packageName, String token);
}

// Stands in for the app store's purchase screen: hands the store's answer back and closes.
package billingstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = Store.answer(getIntent().getStringExtra("sku"));
        setResult(data.getIntExtra("RESPONSE_CODE", 6) == 0 ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}

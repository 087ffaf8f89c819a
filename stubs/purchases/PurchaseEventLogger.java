// Stand-in for the Facebook SDK's app-event logger: each purchase goes to the log under TAG.
package purchases;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseEventLogger {
    public static final String TAG = "PurchaseEventLogger";

    public PurchaseEventLogger(Context context, String applicationId) {
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit) {
        Log.i(TAG, "purchase " + amount.toPlainString() + " " + currency.getCurrencyCode() + " " + parameters);
    }
}

/*
 * Turns one ad-impression value into three effects: a Firebase Analytics event, a purchase event
 * through PurchaseEventLogger, and an update to a float accumulator stored through
 * AppConfig.ttokAdImpression. The accumulator is read and written through PrefProperty with the
 * descriptor properties[14], so its total persists in shared preferences from one impression to
 * the next.
 */
package app.lifecycle;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calnelin.fastspeed.servers.TunnelApplication;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Objects;

import safety.PurchaseLogUtil;

import kotlin.Pair;

import purchases.PurchaseEventLogger;

import com.google.android.gms.ads.AdValue;

import flags.FeatureFlags;

import tracking.AnalyticsHolder;

import androidx.core.os.BundleKt;

/**
 * Reports ad impression revenue to two sinks:
 *   1. Firebase Analytics  — event name "Ad_Impression_Revenue"
 *   2. PurchaseEventLogger  — revenue divided by 1e6
 *
 * Also accumulates the impression values in preferences and fires a
 * separate "Total_Ads_Revenue_001" Firebase event whenever the running
 * total reaches 0.01, resetting it afterwards.
 */
public final class AdRevenueReporter {

    /**
     * Sends one impression three ways: to Firebase with the raw valueMicros, and to
     * PurchaseEventLogger and the running accumulator in US dollars (scaled down by 1,000,000).
     */
    public static void reportAdImpression(AdValue adInfo) {
        double microUsd = adInfo.getValueMicros();

        FirebaseAnalytics firebase = AnalyticsHolder.getAnalytics();
        Bundle params = new Bundle();
        params.putDouble("value", microUsd);
        params.putString("currency", "USD");
        params.putString("precisionType", precisionTypeName(adInfo));
        firebase.logEvent("Ad_Impression_Revenue", params);

        // TunnelApplication.instance must be set. If it is not, requireNonNull throws
        // NullPointerException before any purchase logging, although the Firebase event has
        // already been sent.
        PurchaseEventLogger analytics = new PurchaseEventLogger(Objects.requireNonNull(TunnelApplication.instance), null);

        // Passing through String.valueOf keeps the short decimal form of the double, so 4000
        // micros gives exactly 0.004 rather than the long binary expansion that new
        // BigDecimal(double) would produce.
        BigDecimal scaledValue = new BigDecimal(String.valueOf(microUsd / 1_000_000));
        Currency currency = Currency.getInstance("USD");
        Bundle extras = BundleKt.bundleOf(new Pair<>("precisionType", precisionTypeName(adInfo)));
        if (!PurchaseLogUtil.isDisabled(analytics)) {
            try {
                if (FeatureFlags.isImplicitPurchaseLoggingEnabled()) {
                    Log.w(PurchaseEventLogger.TAG,
                            "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                }
                analytics.logPurchase(scaledValue, currency, extras, false);
            } catch (Throwable th) {
                PurchaseLogUtil.handleThrowable(th, analytics);
            }
        }

        PrefProperty acc = AppConfig.ttokAdImpression;
        float accumulated = ((Number) acc.getValue(AppConfig.properties[14])).floatValue();
        float newTotal = (float) (accumulated + microUsd / 1_000_000);
        // Example: a stored 0.008 plus an impression of 4000 micros gives 0.012, which is at least
        // 0.01. The event then carries 0.012 and the store goes back to zero, so the 0.002 above
        // the threshold is not carried forward.
        if (newTotal >= 0.01) {
            FirebaseAnalytics resetAnalytics = AnalyticsHolder.getAnalytics();
            Bundle resetParams = new Bundle();
            resetParams.putDouble("value", newTotal);
            resetParams.putString("currency", "USD");
            resetAnalytics.logEvent("Total_Ads_Revenue_001", resetParams);
            // The float literal matters here: PrefProperty.setValue picks putFloat from the
            // runtime type, and a Double would throw IllegalArgumentException.
            acc.setValue(AppConfig.properties[14], 0.0f);
        } else {
            acc.setValue(AppConfig.properties[14], newTotal);
        }
    }

    public static String precisionTypeName(AdValue info) {
        // Maps the AdValue precision constants 0 to 3 to their names; any other value yields
        // Invalid.
        switch (info.getPrecisionType()) {
            case 0: return "UNKNOWN";
            case 1: return "ESTIMATED";
            case 2: return "PUBLISHER_PROVIDED";
            case 3: return "PRECISE";
            default: return "Invalid";
        }
    }
}

/*
 * Sends analytics events to the AppsFlyer SDK and uses its attribution callbacks to route a deep
 * link on first launch. The constructor configures the shared AppsFlyerLib instance. The event
 * methods build maps keyed by SDK parameter names and send them with the application singleton as
 * context; trackOpenEvent reuses trackEvent. Both attribution callbacks check the shared
 * NOT_FIRST_LAUNCH preference and act on a deep link only while it is unset. Only the install
 * callback sets that flag.
 */
package ru.calvovel.android.trackers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.LTCatalitReadClient;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.TrackedProduct;
import ru.calvovel.android.utils.redirect.RedirectHelper;

import timber.log.Timber;
import ru.calvovel.catalit.Socnet;

public class AppsflyerTracker implements AnalyticsHelper.LitresTracker {

    /**
     * Returned by getAnaliticsTag and used as the prefix of this tracker's log lines.
     */
    public static final String TAG_AF = "AppsFlyer";

    public static final String LABEL_PURCHASE_TYPE_ACCOUNT_FLY = "account";
    public static final String LABEL_PURCHASE_TYPE_CARD_FLY = "ccard";
    public static final String LABEL_PURCHASE_TYPE_MOBILE_COMMERCE_FLY = "mcommerce";
    public static final String LABEL_PURCHASE_TYPE_SBERBANK_BONUS_FLY = "sberbank_bonus";
    public static final String LABEL_PURCHASE_TYPE_YANDEX_MONEY_FLY = "yandex_money";
    public static final String LABEL_PURCHASE_TYPE_PAY_PAL_FLY = "paypal";
    public static final String LABEL_PURCHASE_TYPE_IN_APP_FLY = "inapp";

    /**
     * Key under which logPurchase stores paymentItemId.
     */
    public static final String LABEL_PURCHASE_TYPE = "type";
    public static final String LABEL_LOADED_BOOK_IN_BOOKLIST = "products_in_list";
    public static final String LABEL_LOADED_BOOK_IN_POSTPONED = "products_in_cart";
    public static final String AF_VIEW_LIST = "af_list_view";
    public static final String AF_VIEW_CART = "af_view_cart";
    /**
     * Key in the attribution data that holds the deep link string.
     */
    public static final String APPSFLYER_DEEPLINK_LABEL = "af_dp";

    /**
     * Sets the app id, initialises with the key from resources and the listener, then starts
     * tracking. The context is cast to Application, so passing an Activity throws
     * ClassCastException.
     */
    public AppsflyerTracker(Context context) {
        AppsFlyerLib.getInstance().setAppId("ru.calvovel.android");
        AppsFlyerLib.getInstance().init(context.getString(R.string.appsFlyer_key), getConversationListener());
        AppsFlyerLib.getInstance().startTracking((Application) context);
    }

    @Override
    public void trackEvent(AnalyticsHelper.Event event) {
        // Copying into a fresh map sends an empty map when the event has no params. The event's
        // category becomes the SDK event name.
        Map<String, Object> eventValue = new HashMap<>();
        if (event.getParams() != null) {
            eventValue.putAll(event.getParams());
        }
        AppsFlyerLib.getInstance().trackEvent(LitresApp.getInstance(), event.getCategory(), eventValue);
    }

    @Override
    public void logLogin(Socnet socnet) {

    }

    @Override
    public void logSignUp(String registrationMethod) {

    }

    @Override
    public void logRemoveFromCart(TrackedProduct product) {

    }

    @Override
    public void logAddToCart(TrackedProduct product) {
        // Quantity is sent here as the string "1", while logPurchase sends the integer 1.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, product.getHubId());
        eventValue.put(AFInAppEventParameterName.PRICE, product.getPrice());
        eventValue.put(AFInAppEventParameterName.QUANTITY, String.valueOf(1));

        AppsFlyerLib.getInstance().trackEvent(LitresApp.getInstance(), AFInAppEventType.ADD_TO_CART, eventValue);
    }

    @Override
    public void logAddToCart() {

    }

    @Override
    public void logSearch(String searchString) {

    }

    @Override
    public void logShare(String contentType, String contentId, String method) {

    }

    @Override
    public void logContentView(String contentType, String contentId, TrackedProduct product) {

    }

    @Override
    public void logPurchase(TrackedProduct product,
                            boolean paymentByCard,
                            String payMethod,
                            String orderId,
                            String paymentItemId,
                            long safeOrderId) {
        Map<String, Object> eventValue = new HashMap<>();
        // Revenue and price both take the product price. The content type is fixed to "text", the
        // receipt id is orderId, and the extra "order_id" key carries the numeric safeOrderId.
        eventValue.put(AFInAppEventParameterName.REVENUE, product.getPrice());
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "text");
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, product.getHubId());
        eventValue.put(AFInAppEventParameterName.QUANTITY, 1);

        // The purchase type is taken from paymentItemId; payMethod and paymentByCard do not reach
        // the event.
        eventValue.put(LABEL_PURCHASE_TYPE, paymentItemId);
        eventValue.put(AFInAppEventParameterName.PRICE, product.getPrice());
        eventValue.put(AFInAppEventParameterName.QUANTITY, 1);
        eventValue.put(AFInAppEventParameterName.RECEIPT_ID, orderId);
        eventValue.put("order_id", safeOrderId);
        AppsFlyerLib.getInstance().trackEvent(LitresApp.getInstance(), AFInAppEventType.PURCHASE, eventValue);
    }

    @Override
    public void trackOpenEvent(AnalyticsHelper.Event event, TrackedProduct product) {
        // Overwrites any params the caller's event already held with only the content id, as a
        // string, then sends it.
        Map<String, String> events = new HashMap<>();
        events.put(AFInAppEventParameterName.CONTENT_ID, String.valueOf(product.getHubId()));
        event.setParams(events);
        trackEvent(event);

    }

    @Override
    public String getAnaliticsTag() {
        return TAG_AF;
    }

    @Override
    public void setUser(long userId) {
        // AppsFlyer takes the customer id as a string.
        AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userId));
    }

    /**
     * Built once, in the constructor; both attribution callbacks share the same deep-link routing.
     */
    private AppsFlyerConversionListener getConversationListener() {
        return new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                Timber.d("Install appsflyer tracked: " + conversionData);


                Timber.d("%s Test onInstallConversionDataLoaded data: %s", TAG_AF, conversionData);

                // Deep links act only while the first-launch flag is unset. Once it is set, later
                // conversion data is only logged.
                if (!LTPreferences.getInstance().getBoolean("ru.calvovel.android.preferences.NOT_FIRST_LAUNCH", false)) {
                    if (conversionData.containsKey(APPSFLYER_DEEPLINK_LABEL)) {
                        String deepLink = conversionData.get(APPSFLYER_DEEPLINK_LABEL);
                        Timber.d("Apps first started and data contains deep link:" + deepLink);
                        // The bundle takes one of three routes. If the splash screen is in front,
                        // it goes to RedirectHelper to pick up. If another activity is in front,
                        // that activity starts the splash screen with the bundle. If none is, the
                        // application context starts it.
                        Bundle bundle = RedirectHelper.getDeepLinkBundle(deepLink);
                        Context currentActivity = LitresApp.getInstance().getCurrentActivity();
                        if (currentActivity != null && currentActivity instanceof SplashActivity) {
                            Timber.d("All ok. Redirecting");
                            RedirectHelper.getInstance().setRedirectObject(bundle);
                        } else {
                            if (currentActivity != null) {
                                Timber.d("Start app with bundle " + bundle);
                                Intent intent = new Intent(currentActivity, SplashActivity.class);
                                // The splash screen reads the bundle from "redirect_message", and
                                // the FROM extra marks AppsFlyer as the launch source.
                                intent.putExtra("redirect_message", bundle);
                                intent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_AF");
                                currentActivity.startActivity(intent);
                            } else {
                                Timber.d("Start app with bundle " + bundle);
                                // With no foreground activity the Application context starts the
                                // activity. Android requires FLAG_ACTIVITY_NEW_TASK for this, so
                                // the intent sets it.
                                Intent intent = new Intent(LitresApp.getInstance(), SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("redirect_message", bundle);
                                intent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_AF");
                                LitresApp.getInstance().startActivity(intent);
                            }
                        }
                    }
                }

                // Set after every install callback, with or without a deep link, so deep-link
                // routing happens at most on the first install report.
                LTPreferences.getInstance().putBoolean("ru.calvovel.android.preferences.NOT_FIRST_LAUNCH", true);
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                Timber.d("%s Test error getting conversion data: %s", TAG_AF, errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // Logs every attribution key and value before routing.
                for (String attrName : attributionData.keySet()) {
                    Timber.d("%s Test open app attribute: %s = %s", TAG_AF, attrName, attributionData.get(attrName));
                }

                // Same gate and routing as the install callback, but this callback never sets the
                // flag, so opens keep routing deep links until install data has arrived.
                if (!LTPreferences.getInstance().getBoolean("ru.calvovel.android.preferences.NOT_FIRST_LAUNCH", false)) {
                    if (attributionData.containsKey(APPSFLYER_DEEPLINK_LABEL)) {
                        String deepLink = attributionData.get(APPSFLYER_DEEPLINK_LABEL);
                        Timber.d("Apps first started and data contains deep link:" + deepLink);
                        Bundle bundle = RedirectHelper.getDeepLinkBundle(deepLink);
                        Context currentActivity = LitresApp.getInstance().getCurrentActivity();
                        if (currentActivity != null && currentActivity instanceof SplashActivity) {
                            Timber.d("All ok. Redirecting");
                            RedirectHelper.getInstance().setRedirectObject(bundle);
                        } else {
                            if (currentActivity != null) {
                                Timber.d("Start app with bundle " + bundle);
                                Intent intent = new Intent(currentActivity, SplashActivity.class);
                                intent.putExtra("redirect_message", bundle);
                                intent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_AF");
                                currentActivity.startActivity(intent);
                            } else {
                                Timber.d("Start app with bundle " + bundle);
                                Intent intent = new Intent(LitresApp.getInstance(), SplashActivity.class);
                                // With only the application context available, NEW_TASK is needed
                                // to start the splash screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("redirect_message", bundle);
                                intent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_AF");
                                LitresApp.getInstance().startActivity(intent);
                            }
                        }
                    }
                }

            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                // Attribution failures, like install conversion failures, are only logged and
                // change no state.
                Timber.d("%s Test Attribution Failure: %s", TAG_AF, errorMessage);
            }
        };
    }
}

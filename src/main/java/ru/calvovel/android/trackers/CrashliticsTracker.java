/*
 * Reports app analytics to Crashlytics Answers: each tracker callback builds the matching Answers
 * event (custom, content view, login, purchase, search, share, sign-up or add-to-cart), fills its
 * attributes from the arguments and hands it to the shared Answers singleton. Open events, user
 * ids and cart removals are accepted but ignored. Two lookups reach beyond the arguments: the
 * login type falls back to the account manager's current user, and the purchase currency comes
 * from the currency manager.
 */
package ru.calvovel.android.trackers;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.crashlytics.android.answers.SignUpEvent;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.network.catalit.LTCatalitReadClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.TrackedProduct;
import ru.calvovel.catalit.Socnet;

public class CrashliticsTracker implements AnalyticsHelper.LitresTracker {
    public static final String TAG_CRASH_TRACKER = "Crashlitics";
    private static final String CRASHLYTICS_NOT_DEFINED_ACTION = "Action is not defined";

    public static final String CRASHLYTICS_USER_ID = "user_id";
    public static final String CRASHLYTICS_BOOK_ID = "book_id";
    public static final String CRASHLYTICS_INFO_CODE = "info_code";
    public static final String CRASHLYTICS_USER_LOGIN = "user_login";
    public static final String CRASHLYTICS_AUTHOR_ID = "author_id";
    public static final String CRASHLYTICS_INFO = "info";
    public static final String CRASHLYTICS_SCREEN_NAME = "Screen name";
    public static final String CRASHLYTICS_FROM = "redirect from";
    public static final String CRASHLYTICS_BOOK_NAME = "Book name";
    public static final String CRASHLYTICS_MTYPE = "purchase type";
    public static final String CRASHLYTICS_DATABASE_MIGRATION_STEP = "migration_step";

    /**
     * Upper bound on the purchase item name length; longer names are cut to their first 100
     * characters before logging.
     */
    private static final int MAX_CRASHLITICS_PARAM_LENGTH = 100;

    @Override
    public void trackEvent(AnalyticsHelper.Event event) {
        // A null action is logged under the fixed fallback name, so every event without an action
        // is grouped under that one name.
        CustomEvent customEvent;
        if (event.getAction() != null) {
            customEvent = new CustomEvent(event.getAction());
        } else {
            customEvent = new CustomEvent(CRASHLYTICS_NOT_DEFINED_ACTION);
        }
        // Category, label and screen become custom attributes only when non-null; missing ones are
        // left out rather than stored as empty values.
        if (event.getCategory() != null) {
            customEvent.putCustomAttribute("category", event.getCategory());
        }
        if (event.getLabel() != null) {
            customEvent.putCustomAttribute("label", event.getLabel());
        }
        if (event.getScreen() != null) {
            customEvent.putCustomAttribute("screen", event.getScreen());
        }

        // Extra parameters are copied key by key after the fixed attributes; a null map adds
        // nothing.
        if (event.getParams() != null) {
            for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
                customEvent.putCustomAttribute(entry.getKey(), entry.getValue());
            }
        }
        Answers.getInstance().logCustom(customEvent);
    }

    @Override
    public void trackOpenEvent(AnalyticsHelper.Event event, TrackedProduct trackedProduct) {
        //do nothing
    }

    @Override
    public void logAddToCart(TrackedProduct trackedProduct) {
        logAddToCart();
    }

    @Override
    public void logAddToCart() {
        Answers.getInstance().logAddToCart(new AddToCartEvent());
    }

    @Override
    public void logContentView(String itemType, String screenName, TrackedProduct product) {
        // itemType is compared with equals, so it must be non-null; only "screen" and "book" add
        // an attribute, and any other type logs a bare content view.
        ContentViewEvent answer = new ContentViewEvent()
                .putContentType(itemType);

        if (itemType.equals("screen")) {
            if (screenName != null) {
                answer.putCustomAttribute(CrashliticsTracker.CRASHLYTICS_SCREEN_NAME, screenName);
            }
        } else if (itemType.equals("book") && product.getName() != null) {
            answer.putCustomAttribute(CrashliticsTracker.CRASHLYTICS_BOOK_NAME, product.getName());
        }
        Answers.getInstance().logContentView(answer);
    }

    @Override
    public void logLogin(Socnet socNet) {
        LoginEvent loginEvent = new LoginEvent()
                .putMethod("Log In")
                .putSuccess(true);
        // An explicit social network wins; with none, the login type depends on whether the
        // account manager's current user is an auto user, so a user is expected to be loaded
        // there.
        if (socNet != null) {
            loginEvent.putCustomAttribute("LoginType", socNet.toString());
        } else {
            if (LTAccountManager.getInstance().getUser().isAutoUser()) {
                loginEvent.putCustomAttribute("LoginType", "Auto");
            } else {
                loginEvent.putCustomAttribute("LoginType", "Manual");
            }
        }
        Answers.getInstance().logLogin(loginEvent);
    }

    @Override
    public void setUser(long userHubId) {
        // do nothing;
    }

    @Override
    public void logPurchase(TrackedProduct product, boolean v2Purchase, String crashliticsMType, String discount, String activityOrFragmentName, long price) {
        // Item id is the product's hub id as text, and the currency manager's code goes through
        // Currency.getInstance, which throws for a code that is not a valid ISO 4217 code. The
        // name must be non-null since its length is read; a 130-character title keeps only
        // characters 0 to 99.
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putItemId(String.valueOf(product.getHubId()))
                .putItemName(product.getName().length() <= MAX_CRASHLITICS_PARAM_LENGTH ? product.getName() : product.getName().substring(0, MAX_CRASHLITICS_PARAM_LENGTH))
                .putItemPrice(new BigDecimal(product.getPrice()))
                .putCurrency(Currency.getInstance(LTCurrencyManager.getInstance().getCurrency().getCurrencyCode())));
    }

    @Override
    public void logSearch(String queryString) {
        SearchEvent event = new SearchEvent()
                .putCustomAttribute("Search string", queryString);

        Answers.getInstance().logSearch(event);
    }

    @Override
    public void logShare(String contentType, String contentName, String contentId) {
        // String.valueOf turns a null contentId into the text "null" rather than leaving the field
        // out.
        Answers.getInstance().logShare(new ShareEvent()
                .putContentType(contentType)
                .putContentName(contentName)
                .putContentId(String.valueOf(contentId)));
    }

    @Override
    public void logSignUp(String signType) {
        SignUpEvent event = new SignUpEvent()
                .putCustomAttribute("Sign type", signType);
        Answers.getInstance().logSignUp(event);
    }

    @Override
    public void logRemoveFromCart(TrackedProduct p) {
        // do nothing;
    }


    @Override
    public String getAnaliticsTag() {
        return TAG_CRASH_TRACKER;
    }
}

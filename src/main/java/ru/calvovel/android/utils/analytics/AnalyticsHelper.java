package ru.calvovel.android.utils.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.models.BookSelection;
import ru.calvovel.catalit.Socnet;

/**
 * Static entry point of the older screens to the app's analytics; every call is passed on to the
 * {@link AppAnalytics} that Koin provides.
 */
public class AnalyticsHelper {

    private static volatile AnalyticsHelper sInstance;

    private final AppAnalytics appAnalytics;

    private AnalyticsHelper(AppAnalytics appAnalytics) {
        this.appAnalytics = appAnalytics;
    }

    public static AnalyticsHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AnalyticsHelper.class) {
                if (sInstance == null) {
                    sInstance = new AnalyticsHelper(Analytics.INSTANCE.getAppAnalytics());
                }
            }
        }
        return sInstance;
    }

    private static AppAnalytics analytics() {
        return Analytics.INSTANCE.getAppAnalytics();
    }

    public static void actionFromFullcard(long hubId) {
        analytics().setActionFromFullcard(hubId);
    }

    public static void actionFromMinicard(long hubId) {
        analytics().setActionFromMinicard(hubId);
    }

    public static String getPaymentType(long hubId) {
        return analytics().getPaymentType(hubId);
    }

    public static String getActionType(long hubId) {
        return analytics().getActionType(hubId);
    }

    public static String getActionFrom(long hubId) {
        return analytics().getActionFrom(hubId);
    }

    public void activityStart(Activity activity) {
        appAnalytics.onActivityStart(activity);
    }

    public void activityStop(Activity activity) {
        appAnalytics.onActivityStop(activity);
    }

    public void sendScreen(String screenName) {
        appAnalytics.screenVisible(screenName);
    }

    public void screenGone(String screenName) {
        appAnalytics.screenGone(screenName);
    }

    public void trackEvent(String category, String action, String label) {
        appAnalytics.trackEvent(category, action, label);
    }

    public void trackEvent(String category, String action, String label, Map<String, String> params) {
        appAnalytics.trackEvent(category, action, label, params);
    }

    public void trackDiscountDialog() {
        appAnalytics.trackEvent("Dialogs", "Second book discount", "show");
    }

    public void trackTapBookFromGenreList(String id) {
        appAnalytics.trackTapBookFromGenreList(id);
    }

    public void trackTapBookFromList(String id, String listName) {
        appAnalytics.trackTapBookFromList(id, listName);
    }

    public void trackOpen(long hubId, String listName) {
        appAnalytics.trackOpen(hubId, -1, listName);
    }

    public void trackOpen(long hubId, int position, String listName) {
        appAnalytics.trackOpen(hubId, position, listName);
    }

    /**
     * listId names the list for the open event when given; otherwise listName does.
     */
    public void trackOpen(long hubId, int position, String listName, @Nullable String listId) {
        appAnalytics.trackOpen(hubId, position, listId != null ? listId : listName);
    }

    public void trackTapFullList(String name) {
        appAnalytics.trackTapFullList(name);
    }

    public void trackTapToAllBooksFromGenre(String name) {
        appAnalytics.trackTapToAllBooksFromGenre(name);
    }

    public void trackTapMoreGenres() {
        appAnalytics.trackTapMoreGenres();
    }

    public void trackTapToGenreFromGenres(String genreName) {
        appAnalytics.trackTapToGenreFromGenres(genreName);
    }

    public void trackBookCardOpen(long hubId) {
        appAnalytics.trackEvent("Catalog", "Open book card", String.valueOf(hubId));
    }

    public void trackReferalButtonClick(String buttonText) {
        appAnalytics.trackReferalButtonClick(buttonText);
    }

    public void trackUnexpectedMinAge(String minAge) {
        appAnalytics.trackEvent("Catalog", "Unexpected min age", minAge);
    }

    public void trackNavigateToSequence(Long sequenceId) {
        appAnalytics.trackNavigateToSequence(sequenceId);
    }

    public void trackTapAllBestOfMonthCollections() {
        appAnalytics.trackEvent("Catalog", "Tap all best of month collections", "");
    }

    public void trackBestOfMonthCollectionTap(String id) {
        appAnalytics.trackEvent("Catalog", "Best of month collection tap", id);
    }

    public void trackTapAllThematicCollections() {
        appAnalytics.trackTapAllThematicCollections();
    }

    public void trackThematicCollectionTap(String id) {
        appAnalytics.trackThematicCollectionTap(id);
    }

    public void trackOpenedSelection(BookSelection selection) {
        appAnalytics.trackOpenedSelection(selection.getId(), selection.getTitle());
    }

    public void trackScrollMainTabList(String listName) {
        appAnalytics.trackEvent("Catalog", "Scroll main tab list", listName);
    }

    public void setCurrency(String currency) {
        appAnalytics.setCurrency(currency);
    }

    public void setUserParam(String name, String value) {
        appAnalytics.setUserParam(name, value);
    }

    public void setUser(long userId) {
        appAnalytics.setUser(userId);
    }

    public void logSignIn(String method) {
        Map<String, Object> params = new HashMap<>();
        params.put(FirebaseAnalytics.Param.METHOD, method);
        appAnalytics.trackFirebaseEvent(FirebaseAnalytics.Event.LOGIN, params);
    }

    public void logLogin(Socnet socnet) {
        logSignIn(socnet != null ? socnet.toString() : "litres");
    }

    public void trackShareQuote(String quoteId) {
        appAnalytics.trackShareQuote(quoteId);
    }

    public void trackReloginSuccess() {
        appAnalytics.trackReloginSuccess();
    }

    public void trackReloginFailed() {
        appAnalytics.trackReloginFailed();
    }

    public void autoUserRegisterDialog(String from) {
        appAnalytics.onAutoUserRegisterDialogShown(from);
    }

    public void trackLoginAttemp() {
        appAnalytics.trackLoginAttempt(null);
    }

    public void trackLoginAttemp(String socnet) {
        appAnalytics.trackLoginAttempt(socnet);
    }

    public void trackLoginSuccess() {
        appAnalytics.trackLoginSuccess(null);
    }

    public void trackLoginSuccess(String socnet) {
        appAnalytics.trackLoginSuccess(socnet);
    }

    public void trackLoginFail(Map<String, String> params) {
        appAnalytics.trackLoginFail(params);
    }

    public void trackFollowAlertDialog() {
        appAnalytics.trackFollowAlertDialog();
    }

    public void trackFollowAlertDialogAction(String action) {
        appAnalytics.trackFollowAlertDialogAction(action);
    }

    public void trackUserSubscribtion(String event) {
        appAnalytics.trackUserSubscription(event);
    }

    public void trackInAppPushSend(String pushType) {
        appAnalytics.trackInAppPushSend(pushType);
    }

    /**
     * Reports the time since startTime (milliseconds) as the app's startup time.
     */
    public void trackStartupTime(long startTime) {
        appAnalytics.trackEvent("Performance", "Startup time",
                String.valueOf(System.currentTimeMillis() - startTime));
    }

    /**
     * A backend that the older trackers implement.
     */
    public interface LitresTracker {
        void trackEvent(Event event);

        void trackOpenEvent(Event event, TrackedProduct product);

        void logAddToCart(TrackedProduct product);

        void logAddToCart();

        void logPurchase(TrackedProduct product, boolean v2Purchase, String purchaseType, String orderSource, String category, long value);

        void logContentView(String contentType, String itemId, TrackedProduct product);

        void logLogin(Socnet socnet);

        void logSignUp(String method);

        void logSearch(String query);

        void logShare(String contentType, String itemId, String method);

        void logRemoveFromCart(TrackedProduct product);

        void setUser(long userId);

        String getAnaliticsTag();
    }

    /**
     * One analytics event as the older trackers read it.
     */
    public static class Event {
        private final String category;
        private final String action;
        private final String label;
        private final String screen;
        private Map<String, String> params;

        public Event(String category, String action, String label, String screen) {
            this.category = category;
            this.action = action;
            this.label = label;
            this.screen = screen;
        }

        public String getCategory() {
            return category;
        }

        public String getAction() {
            return action;
        }

        public String getLabel() {
            return label;
        }

        public String getScreen() {
            return screen;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }
}

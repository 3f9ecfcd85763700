// Stand-in for the Crashlytics Answers library (not served): events are written to the crash reporter's log (see stubs/README.md).
package com.crashlytics.android.answers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records analytics events in the crash reporter's log.
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    private void log(AnswersEvent<?> event) {
        FirebaseCrashlytics.getInstance().log("Answers " + event);
    }

    public void logCustom(CustomEvent event) { log(event); }

    public void logAddToCart(AddToCartEvent event) { log(event); }

    public void logContentView(ContentViewEvent event) { log(event); }

    public void logInvite(InviteEvent event) { log(event); }

    public void logLogin(LoginEvent event) { log(event); }

    public void logPurchase(PurchaseEvent event) { log(event); }

    public void logSearch(SearchEvent event) { log(event); }

    public void logShare(ShareEvent event) { log(event); }

    public void logSignUp(SignUpEvent event) { log(event); }
}

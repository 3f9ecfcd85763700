package app.core.common.callbacks;

import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.utils.LTSecondBookGiftHelper;

/**
 * Fires at the stored second book gift expiry: clears the expiry, drops the cached book lists and
 * marks the gift unavailable (as the helper does at once for an expiry already passed).
 */
public final class ExpiryTimerRunnable implements Runnable {

    private final LTSecondBookGiftHelper helper;

    public ExpiryTimerRunnable(LTSecondBookGiftHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        LTPreferences.getInstance().putLong("FirstPurchaseDiscountHelper.PARAM_VALID_TILL", -1L);
        LTBookListManager.getInstance().discardAllCaches();
        helper.markSecondBookGiftUnavailable();
    }
}

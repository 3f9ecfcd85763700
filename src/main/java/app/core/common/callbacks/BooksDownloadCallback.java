package app.core.common.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.CouponInfo;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.utils.LTSecondBookGiftHelper;
import ru.calvovel.android.utils.Utils;

/**
 * First page of the user's books loaded. A user who already owns books (and did not enter the
 * code himself) gets the "unavailable for users with books" message; otherwise the gift coupon is
 * activated and its expiry stored, after which the offers are refreshed so that the gift offer
 * reaches LTSecondBookGiftHelper.secondBookFreeOfferChange (as LTFirstPurchaseDiscountHelper).
 */
public final class BooksDownloadCallback implements LTCatalitClient.SuccessHandlerData<BooksResponse> {

    private static final String PARAM_VALID_TILL = "FirstPurchaseDiscountHelper.PARAM_VALID_TILL";
    /** Server code of a coupon that was already activated. */
    private static final int ERROR_COUPON_ALREADY_ACTIVATED = 101105;

    private final LTSecondBookGiftHelper helper;

    public BooksDownloadCallback(LTSecondBookGiftHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleSuccess(BooksResponse response) {
        List<CatalitBookItem> books = response.getBooks();
        if (!books.isEmpty() && !helper.forcedOffer) {
            helper.activationInProgress = false;
            helper.showActivationError(R.string.first_purchase_discount_unavailable_for_user_with_books, false);
            return;
        }
        LTCatalitClient.getInstance().activateCouponV2(helper.getCoupon(), this::couponActivated, this::couponFailed);
    }

    private void couponActivated(CouponInfo couponInfo) {
        long hours;
        try {
            hours = TimeUnit.HOURS.toMillis(Integer.parseInt(couponInfo.getConditions().getHours()));
        } catch (NumberFormatException e) {
            hours = -1;
        }
        if (hours > 0) {
            startExpiryTimer(hours);
        }
        LTDialog.closeProgressDialog();
        helper.activationInProgress = false;
        LTOffersManager.INSTANCE.refresh(true);
    }

    private void couponFailed(int errorCode, String errorText) {
        helper.activationInProgress = false;
        if (errorCode == ERROR_COUPON_ALREADY_ACTIVATED) {
            // Already used: a local 30 day window is kept, as for the first purchase discount.
            startExpiryTimer(TimeUnit.HOURS.toMillis(30 * 24));
            helper.showActivationError(R.string.first_purchase_discount_unavailable_already_used, false);
        } else {
            LTDialog.closeProgressDialog();
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(),
                    LitresApp.getInstance().getString(R.string.first_purchase_discount_coupon_error)
                            + (errorText != null ? errorText : ""));
        }
    }

    private void startExpiryTimer(long millis) {
        LTPreferences.getInstance().putLong(PARAM_VALID_TILL, LTTimeUtils.getCurrentTime() + millis);
        new Handler(Looper.getMainLooper()).postDelayed(new ExpiryTimerRunnable(helper), millis);
    }
}

package app.core.common.callbacks;

import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.utils.LTSecondBookGiftHelper;

/**
 * The user's books could not be loaded: the activation ends and the gift is shown as unavailable
 * (as LTFirstPurchaseDiscountHelper does for the same request).
 */
public final class BooksDownloadErrorCallback implements LTCatalitClient.ErrorHandler {

    private final LTSecondBookGiftHelper helper;

    public BooksDownloadErrorCallback(LTSecondBookGiftHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleError(int errorCode, String errorMessage) {
        helper.activationInProgress = false;
        helper.showActivationError(R.string.first_purchase_discount_unavailable, true);
    }
}

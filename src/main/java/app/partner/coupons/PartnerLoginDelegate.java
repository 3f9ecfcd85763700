/*
 * Reacts to account events: a successful login asks PartnerHelper to activate coupons if needed, a
 * failed login does nothing, and a logout removes the stored partner_coupon_activated preference.
 */
package app.partner.coupons;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.partner.PartnerHelper;

public final class PartnerLoginDelegate implements UserAuthDelegate {
    public final PartnerHelper partnerHelper;

    public PartnerLoginDelegate(PartnerHelper partnerHelper) {
        this.partnerHelper = partnerHelper;
    }

    @Override
    public void userDidLogin() {
        partnerHelper.activateCouponsIfNeeded();
    }

    @Override
    public void didFailToLogin(String service, int errorCode, String errorMessage) {
    }

    @Override
    public void userDidLogout(@Nullable User user) {
        // The key is removed whatever user is passed, null included.
        LTPreferences.getInstance().remove("partner_coupon_activated");
    }
}

package partnerauth;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.partner.PartnerHelper;

/**
 * Auth listener that PartnerHelper registers: once a user has logged in, the partner's coupons
 * are activated for that account.
 */
public final class PartnerAuthDelegate implements UserAuthDelegate {
    private final PartnerHelper partnerHelper;

    public PartnerAuthDelegate(PartnerHelper partnerHelper) {
        this.partnerHelper = partnerHelper;
    }

    @Override
    public void userDidLogin() {
        partnerHelper.activateCouponsIfNeeded();
    }

    @Override
    public void didFailToLogin(String login, int errorCode, String reason) {
    }

    @Override
    public void userDidLogout(@Nullable User loginUser) {
    }
}

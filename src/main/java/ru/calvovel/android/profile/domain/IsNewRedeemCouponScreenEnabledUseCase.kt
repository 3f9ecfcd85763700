/*
 * Reports whether the new redeem-coupon screen is switched on by a remote toggle.
 */
package ru.calvovel.android.profile.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsNewRedeemCouponScreenEnabledUseCase(
    private val remoteConfig: RemoteConfig,
) {
    /**
     * The toggle is read on first use and then kept, so later config changes don't reach this
     * instance. It is false when unset.
     */
    private val enabled: Boolean by lazy {
        remoteConfig.toggles.getBool(
            keyOfToggle = RemoteConfig.IS_NEW_REDEEM_COUPON_SCREEN_ENABLED,
            defaultValue = false
        )
    }

    operator fun invoke(): Boolean = enabled
}

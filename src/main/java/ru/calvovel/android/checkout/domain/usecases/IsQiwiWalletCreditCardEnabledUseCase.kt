/*
 * Decides whether paying into a QIWI wallet by card is offered, based on a remote-config status,
 * the stored time of the last PayOnline error and whether the user has an email.
 */
package ru.calvovel.android.checkout.domain.usecases

import java.util.concurrent.TimeUnit
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsQiwiWalletCreditCardEnabledUseCase(
    private val remoteConfig: RemoteConfig,
    private val prefs: BaseLTPreferences,
    private val accountProvider: AccountProvider,
) {
    operator fun invoke(): Boolean {
        val qiwiPay = remoteConfig.getInt("android_qiwi_payment_via_card_status")
        // This is the error time plus seven days. With no stored error the default 0 gives a time
        // seven days after the epoch, which has already passed, so status 1 stays off.
        val latestCheckoutError = prefs.getLong("ru.calvovel.android.last_payonline_error", 0L) + weekMillis
        val currentTime = LTTimeUtils.getCurrentTime()

        // Status 2 always enables it; status 1 only within a week after the last PayOnline error
        val isEnabled = qiwiPay == 2 || (latestCheckoutError > currentTime && qiwiPay == 1)
        // A null user or an empty email disables the option whatever the status is.
        return isEnabled && !accountProvider.user?.email.isNullOrEmpty()
    }

    companion object {
        private val weekMillis: Long = TimeUnit.DAYS.toMillis(7)
    }
}

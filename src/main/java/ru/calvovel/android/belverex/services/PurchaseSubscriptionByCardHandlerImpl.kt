/*
 * Decides where to send an auto user after a card subscription purchase ends, opening login
 * prefilled with a saved pending email or, when none is saved, the email registration dialog.
 */
package ru.calvovel.android.belverex.services

import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.subscription.common.domain.PurchaseSubscriptionByCardHandler

class PurchaseSubscriptionByCardHandlerImpl(
    private val accountProvider: AccountProvider,
    private val baseLTPreferences: BaseLTPreferences,
    private val belverexNavigator: BelverexNavigator
): PurchaseSubscriptionByCardHandler {

    override fun onBelverexPurchaseEnd(isSuccessfully: Boolean, sourceInternal: SourceInternal) {
        // Only auto users are redirected; any other account gets no navigation from this handler.
        if (accountProvider.isAutoUser) {
            // A missing or null stored value becomes empty, so both cases lead to the registration
            // dialog.
            val email = baseLTPreferences.getString("ru.calvovel.android.PREF_PENDING_USER_EMAIL", "") ?: ""
            if (email.isNotEmpty()) {
                belverexNavigator.openLoginScreen(email, sourceInternal)
            } else {
                belverexNavigator.openRegisterByEmailDialog()
            }
        }
    }
}

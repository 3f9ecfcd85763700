/*
 * Stores the current time in preferences when a payment error code equals one of two companion
 * constants. Any other code leaves the stored value unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.usecases

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.preferences.BaseLTPreferences

@AllOpen
class UpdateLastPayonlineErrorIfNecessaryUseCase(
    private val prefs: BaseLTPreferences,
    private val timeUtils: CurrentTimeProvider,
) {
    suspend operator fun invoke(code: Int) {
        // Each match overwrites the earlier time under the same key, so only the latest matching
        // error is kept.
        if (code == PAYONLINE_UNABLE_TO_AUTHORIZE_CODE || code == PAYONLINE_DECLINE_BY_ISSUER_CODE) {
            prefs.putLong("ru.calvovel.android.last_payonline_error", timeUtils.getCurrentTime())
        }
    }

    companion object {
        const val PAYONLINE_UNABLE_TO_AUTHORIZE_CODE = 5308
        const val PAYONLINE_DECLINE_BY_ISSUER_CODE = 5502
    }
}

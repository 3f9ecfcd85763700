/*
 * Stores the last used payment method as JSON under one fixed preferences key, reading and writing
 * on the IO dispatcher. Both methods use the same serializer and Json instance, so a value written
 * by set is read back by get.
 */
package ru.calvovel.android.checkout.domain.data

import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.calvovel.android.checkout.domain.usedpayment.LastUsedPayment
import ru.calvovel.android.checkout.domain.usedpayment.LastUsedPaymentMethodRepo
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences

private const val LAST_CHOSEN_PAYMENT = "ru.calvovel.android.core.models.purchase.LastChosenPayment"

class LastUsedPaymentMethodRepoImpl(
    private val prefs: LTPreferences,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val json: Json = Json,
) : LastUsedPaymentMethodRepo {
    override suspend fun get(): LastUsedPayment? = withContext(coroutineDispatcherProvider.io()) {
        // Returns null when no value is stored, when the stored string is empty, or when it cannot
        // be decoded.
        prefs.getString(LAST_CHOSEN_PAYMENT, null)?.takeIf { str: String -> str.isNotEmpty() }
            ?.let { string ->
                try {
                    json.decodeFromString(LastUsedPayment.serializer(), string)
                } catch (_: Exception) {
                    null
                }
            }
    }

    override suspend fun set(lastUsedPayment: LastUsedPayment) {
        withContext(coroutineDispatcherProvider.io()) {
            // Overwrites the previous value because there is only one slot.
            prefs.putString(
                LAST_CHOSEN_PAYMENT,
                json.encodeToString(LastUsedPayment.serializer(), lastUsedPayment),
            )
        }
    }
}

/*
 * Persists the last used payment choice as JSON text in preferences under one fixed key, running
 * both reads and writes on the IO dispatcher. set serializes the value and overwrites the previous
 * one, and get decodes it back.
 */
package ru.calvovel.android.checkout.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.repository.LastUsedPaymentMethodRepo
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences

@StabilityInferred(parameters = 0)
class LastUsedPaymentMethodRepoImpl(
    private val preferences: LTPreferences,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : LastUsedPaymentMethodRepo {

    companion object {
        private const val LAST_USED_PAYMENT_METHOD_KEY = "ru.calvovel.android.core.models.purchase.LastChosenPayment"
    }

    /**
     * Default Json settings: unknown or missing required fields make decoding throw, which get
     * turns into null.
     */
    private val json = Json

    override suspend fun get(): LastUsedPayment? {
        return withContext(dispatcherProvider.io()) {
            val value = preferences.getString(LAST_USED_PAYMENT_METHOD_KEY, null)
            try {
                // Returns null when nothing is stored, when the text is empty, or when decoding
                // throws, so a stale or corrupt entry behaves like no entry.
                value?.takeIf { it.isNotEmpty() }?.let { json.decodeFromString<LastUsedPayment>(it) }
            } catch (exc: Exception) {
                null
            }
        }
    }

    override suspend fun set(lastUsedPayment: LastUsedPayment) {
        withContext(dispatcherProvider.io()) {
            val value = json.encodeToString(lastUsedPayment)
            preferences.putString(LAST_USED_PAYMENT_METHOD_KEY, value)
        }
    }
}

/*
 * Stores the last chosen payment method as a JSON string in preferences and reads it back, running
 * both calls on the IO dispatcher. set encodes and writes under one fixed key, and get reads that
 * same key and decodes it.
 */
package ru.calvovel.android.checkout.core.data.repository

import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.calvovel.android.checkout.core.domain.repository.LastUsedPaymentMethodRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.preferences.LTPreferences

class LastUsedPaymentMethodRepositoryImpl(
    private val preferences: LTPreferences,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LastUsedPaymentMethodRepository {

    private val json = Json

    override suspend fun get(): PaymentMethodDomain? =
        withContext(coroutineDispatcherProvider.io()) {
            // A missing or empty stored value returns null without attempting to decode.
            preferences.getString("ru.calvovel.android.core.models.purchase.LastChosenPayment", null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { paymentMethodJson ->
                    try {
                        json.decodeFromString(PaymentMethodDomain.serializer(), paymentMethodJson)
                    } catch (ex: Exception) {
                        null
                    }
                }
        }

    override suspend fun set(paymentMethod: PaymentMethodDomain) {
        withContext(coroutineDispatcherProvider.io()) {
            val paymentMethodJson = json.encodeToString(PaymentMethodDomain.serializer(), paymentMethod)
            // This overwrites any earlier value, and the key must match the one read in get.
            preferences.putString("ru.calvovel.android.core.models.purchase.LastChosenPayment", paymentMethodJson)
        }
    }
}

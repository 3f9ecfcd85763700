/*
 * Keeps one CheckoutSavedState in an in-memory field mirrored as JSON under a single preference
 * key. Every write goes through saveState, which updates the cache first and then the stored
 * string; reads use the cache and fall back to decoding the preference. A payment state is only
 * added on top of an existing Payment snapshot, so savePurchasingOrderState must run before
 * savePaymentState.
 */
package ru.calvovel.android.checkout.parts.savestate.repository

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.core.preferences.LTPreferences

class SavePaymentStateRepositoryImpl(
    private val prefs: LTPreferences,
    private val json: Json = Json,
) : SavePaymentStateRepository {

    /**
     * Null means either nothing is saved or nothing has been read yet, so after clear each read
     * decodes the stored string again.
     */
    private var cachedState: CheckoutSavedState? = null

    private fun saveState(state: CheckoutSavedState?) {
        cachedState = state
        // The nullable serializer lets clear store the JSON literal null instead of removing the
        // key.
        val serialized = json.encodeToString(CheckoutSavedState.serializer().nullable, state)
        prefs.putString(PREF_PAYMENT_SAVED_STATE, serialized)
    }

    override fun clear() = saveState(null)

    override fun getSavedState(): CheckoutSavedState? {
        try {
            val cached = cachedState

            if (cached != null) return cached
            val serialized = prefs.getString(PREF_PAYMENT_SAVED_STATE, "")
            if (serialized != null && serialized.isNotEmpty()) {
                val savedState = json.decodeFromString(CheckoutSavedState.serializer().nullable, serialized)
                cachedState = savedState
                return savedState
            }

            return null
        } catch (e: Exception) {
            // Any read or decode failure wipes the stored value, so a corrupt entry is not decoded
            // again.
            clear()
            return null
        }
    }

    override suspend fun saveCheckingOrderState(state: PurchaseState.OrderProcessing.Checking) =
        saveState(CheckoutSavedState.CheckOrder(state))

    override suspend fun savePurchasingOrderState(state: PurchaseState.OrderProcessing.Purchasing) =
        saveState(CheckoutSavedState.Payment(state, null))

    override suspend fun savePaymentState(state: CheckoutPaymentState?) {
        val oldState = getSavedState()
        // Only a saved payment can carry a payment state; a check-order state stays untouched
        val updatedState = when (oldState) {
            is CheckoutSavedState.CheckOrder -> null
            is CheckoutSavedState.Payment -> oldState.copy(paymentState = state)
            null -> null
        }
        if (updatedState != null) {
            saveState(updatedState)
        }
    }

    private companion object {
        private const val PREF_PAYMENT_SAVED_STATE = "ru.calvovel.android.PREF_PAYMENT_SAVED_STATE"
    }
}

/*
 * Keeps one CheckoutSavedState both in memory and as JSON text in LTPreferences under a single
 * key. Every save method wraps its input in a CheckoutSavedState subtype and goes through
 * saveState, which updates the cache and rewrites the preference. Reads use the cache and fall
 * back to decoding the stored text. AdditionalInfo lives only in memory and decides whether
 * payment states are saved at all.
 */
package ru.calvovel.android.checkout.parts.savestate.repo

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.core.preferences.LTPreferences

class SavePaymentStateRepositoryImpl(private val prefs: LTPreferences) : SavePaymentStateRepository {

    private var savedState: CheckoutSavedState? = null
    /**
     * This is not persisted, so after the object is recreated it stays null until
     * saveAdditionalInfo is called again.
     */
    private var additionalInfo: AdditionalInfo? = null

    private val json = Json

    private fun saveState(saveState: CheckoutSavedState?) {
        savedState = saveState
        // The nullable serializer encodes null as the text null, so clearing writes that text
        // rather than removing the key, and decoding it gives null again.
        val text = json.encodeToString(CheckoutSavedState.serializer().nullable, saveState)
        prefs.putString(PREF_PAYMENT_SAVED_STATE, text)
    }

    @Deprecated("Используется только в старом процессе покупки")
    override suspend fun checkingBalanceStarted(state: CheckoutState.Process.CheckingOrder) =
        saveState(CheckoutSavedState.CheckTopUp(state))

    override suspend fun checkingOrderStarted(state: PurchaseState.OrderProcessing.Checking) =
        saveState(CheckoutSavedState.CheckOrder(state))

    override fun clear() {
        saveState(null)
        additionalInfo = null
    }

    /**
     * A cached null counts as a miss, so after a clear each call reads and decodes the preference
     * again.
     */
    override fun getSavedCheckoutState(): CheckoutSavedState? = try {
        savedState ?: run {
            // A missing key or empty text yields null without attempting to decode.
            val text = prefs.getString(PREF_PAYMENT_SAVED_STATE, "") ?: ""
            if (text.isNotEmpty()) {
                json.decodeFromString(CheckoutSavedState.serializer().nullable, text)
            } else null
        }.also {
            savedState = it
        }
    } catch (_: Exception) {
        // Any exception while reading, such as text that no longer matches the serializer, wipes
        // both the stored state and the additional info.
        clear()
        null
    }

    override fun saveAdditionalInfo(additionalInfo: AdditionalInfo) {
        this.additionalInfo = additionalInfo
    }

    override suspend fun saveOrderDetailsFillState(state: PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill) =
        saveState(CheckoutSavedState.AwaitUserOrderDetailsFill(state))

    companion object {
        private const val PREF_PAYMENT_SAVED_STATE = "ru.calvovel.android.PREF_PAYMENT_SAVED_STATE"
    }

    override suspend fun savePaymentState(paymentState: CheckoutPaymentState?) {
        // Without analytics info this returns early even for a null paymentState, so in that case
        // a null does not clear the saved state.
        val analyticsSource = additionalInfo?.analyticsSource ?: return
        saveState(
            paymentState?.let {
                CheckoutSavedState.Payment(it, analyticsSource)
            }
        )
    }
}

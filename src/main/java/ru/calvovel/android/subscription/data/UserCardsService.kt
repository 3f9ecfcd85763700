package ru.calvovel.android.subscription.data

import kotlinx.coroutines.Deferred

import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.network.request.rebils.Rebill
import ru.calvovel.android.subscription.data.models.CardPayment
import ru.calvovel.android.subscription.data.models.CardProcessing
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem

/**
 * Service for working with saved user cards
 */
interface UserCardsService {
    
    /**
     * Returns saved cards
     */
    val savedCards: List<Rebill>
    
    /**
     * Payment item with card selected for payment
     */
    var savedPaymentItem: PaymentItem?

    /**
     * Synchronizes rebills
     */
    fun syncRebills()

    /**
     * Synchronizes rebills (callback version)
     * @param callback callback called after rebills sync completes
     */
    fun syncRebills(callback: (() -> Unit)? = null)

    /**
     * Requests rebills asynchronously
     */
    suspend fun getRebills(): Deferred<List<Rebill>>?

    /**
     * Adds new card
     */
    suspend fun attachNewCard(
        price: Int,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
    ): CardProcessing?

    /**
     * Process new card payment
     */
    suspend fun processNewCard(
        price: Int,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
    ): CardProcessing

    /**
     * Process rebill card payment
     */
    suspend fun processRebillCard(
        rebill: CardRebill,
        price: Int,
        subscriptionClassId: Int,
    ): CardProcessing?

    /**
     * Make payment by card
     */
    suspend fun makePayment(
        processing: CardProcessing,
    ): CardPayment?
}

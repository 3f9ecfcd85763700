/*
 * Wraps a SubscriptionCollectionPresenter as a one-argument function that sends each
 * CardProcessing value to its onCardProcessed method. FunctionReferenceImpl carries the
 * reference's arity, owner class, name and JVM signature.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.ui.fragments

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.subscription.data.models.CardProcessing
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionCollectionPresenter

class SubscriptionCollectionFragmentSubscribeOnCardPaymentEventClosure(
    presenter: SubscriptionCollectionPresenter,
) : FunctionReferenceImpl(1, presenter, SubscriptionCollectionPresenter::class.java, "onCardProcessed", "onCardProcessed(Lru/calvovel/android/subscription/data/models/CardProcessing;)V", 0), (CardProcessing) -> Unit {
    /**
     * The receiver given to the superclass is the presenter, so this cast holds.
     */
    override fun invoke(p1: CardProcessing) =
        (receiver as SubscriptionCollectionPresenter).onCardProcessed(p1)
}

/*
 * Relays a subscription change signal with no payload to SubscriptionListener instances through
 * doOnEachListener.
 */
package ru.calvovel.android.core.observers.subscription

import ru.calvovel.android.core.observers.BaseObserver

object SubscriptionObserver : BaseObserver<SubscriptionListener>() {

    fun notifySubscriptionChanged() {
        doOnEachListener { it.onSubscriptionChanged() }
    }
}

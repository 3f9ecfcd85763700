/*
 * Receives a change signal that carries no details about what changed.
 */
package ru.calvovel.android.core.observers.subscription

interface SubscriptionListener {
    fun onSubscriptionChanged()
}

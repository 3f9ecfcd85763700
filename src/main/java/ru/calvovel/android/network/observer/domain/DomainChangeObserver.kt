package ru.calvovel.android.network.observer.domain

import java.util.Collections

object DomainChangeObserver {
    /**
     * Synchronized list so adds and removes from different threads do not corrupt it;
     * notifyDomainChanged iterates over a copy taken while holding the list's lock.
     */
    private val domainChangeCallbacks = Collections.synchronizedList(ArrayList<DomainChangeCallback>())

    fun addSubscriber(domainChangeCallback: DomainChangeCallback) {
        domainChangeCallbacks.add(domainChangeCallback)
    }

    /**
     * Inserts at index 0 so this callback runs before all earlier subscribers on the next
     * notification.
     */
    fun addSubscriberToStart(domainChangeCallback: DomainChangeCallback) {
        domainChangeCallbacks.add(0, domainChangeCallback)
    }

    fun notifyDomainChanged() {
        synchronized(domainChangeCallbacks) { ArrayList(domainChangeCallbacks) }.forEach { domainChangeCallback ->
            domainChangeCallback.onDomainChange()
        }
    }

    fun removeSubscriber(domainChangeCallback: DomainChangeCallback) {
        domainChangeCallbacks.remove(domainChangeCallback)
    }
}

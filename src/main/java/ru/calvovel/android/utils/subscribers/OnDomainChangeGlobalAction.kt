/*
 * Drops the domain-dependent caches of LTBookListManager when the domain changes. Until
 * subscribe() registers an instance with DomainChangeObserver, nothing happens.
 */
package ru.calvovel.android.utils.subscribers

import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.network.observer.domain.DomainChangeCallback
import ru.calvovel.android.network.observer.domain.DomainChangeObserver

/**
 * Performs global and shared to different features domain change operations
 */
class OnDomainChangeGlobalAction : DomainChangeCallback {
    companion object {
        fun subscribe() {
            DomainChangeObserver.addSubscriber(OnDomainChangeGlobalAction())
        }
    }

    override fun onDomainChange() {
        // Acts on the shared instance, so every user of getInstance() sees the dropped caches.
        LTBookListManager.getInstance().discardDomainDependentCaches()
    }
}

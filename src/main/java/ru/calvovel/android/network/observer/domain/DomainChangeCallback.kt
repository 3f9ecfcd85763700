/*
 * Contract for listeners that are told when the domain changes.
 */
package ru.calvovel.android.network.observer.domain

interface DomainChangeCallback {
    fun onDomainChange()
}

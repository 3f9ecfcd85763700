/*
 * Reduces a batch of buffered update events to the list that gets delivered.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

interface EventProcessor {
    fun processEvents(events: List<UpdateEvent>): List<UpdateEvent>
}

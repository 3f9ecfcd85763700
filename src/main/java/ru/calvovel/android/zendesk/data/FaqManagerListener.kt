/*
 * Receives the result of an FAQ update, one call per listener.
 */
package ru.calvovel.android.zendesk.data

interface FaqManagerListener {
    fun onUpdateSuccess()
    fun onUpdateError()
}

/*
 * Supplies the current time in milliseconds through a single read-only property.
 */
package ru.calvovel.android.subscription.data

interface CurrentTimeService {
    val millis: Long
}

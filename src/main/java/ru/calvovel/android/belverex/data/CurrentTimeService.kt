/*
 * Exposes a time value in milliseconds through a single read-only property.
 */
package ru.calvovel.android.belverex.data

interface CurrentTimeService {
    val millis: Long
}

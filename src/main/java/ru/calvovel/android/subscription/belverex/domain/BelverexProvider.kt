/*
 * Exposes the current belverex status as a single analytics string.
 */
package ru.calvovel.android.subscription.belverex.domain

interface BelverexProvider {
    val belverexAnalyticsStatus: String
}

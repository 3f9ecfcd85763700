/*
 * Holds the values sent with one-click events and flattens them into a parameter map.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.core.models.analytic.SourceInternal

data class OneClickLoaderAnalyticsParams(
    val artId: Long,
    val sourceInternal: SourceInternal,
    val hasBonuses: Boolean,
) {
    /**
     * Returns exactly three keys. sourceInternal goes in as its nameParam rather than as the
     * object, and no value is ever null.
     */
    fun build(): Map<String, Any> {
        return mapOf(
            "id" to artId,
            "source_internal" to sourceInternal.nameParam,
            "has_bonuses" to hasBonuses
        )
    }
}

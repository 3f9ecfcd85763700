/*
 * Consumer analytics event for adding an item to favorites. Its parameter map and its source both
 * take data from the optional extra params when they are given, and otherwise fall back to the
 * constructor values.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.analytics.ExtraParamsForFavoriteEvent
import ru.calvovel.android.core.models.analytic.SourceInternal

data class FavoritesAddItemEvent(
    val artType: String,
    val bookId: Long,
    override val name: String = "favorites_add_item",
    val sourceInternal: SourceInternal,
    val extraParamsForFavoriteEvent: ExtraParamsForFavoriteEvent?,
    val responseModelTag: String?,
    val responseModelName: String?
) : ConsumerAnalyticsEvent {
    /**
     * Null tag and name become empty strings, because the map's values must be non-null Any. The
     * extra params are added last, so their keys override any keys with the same name.
     */
    override val asParams: Map<String, Any>
        get() =
            super.asParams + mapOf(
                "type" to artType,
                "id" to bookId,
                "response_model_tag" to (responseModelTag ?: ""),
                "response_model_name" to (responseModelName ?: "")
            ) + (extraParamsForFavoriteEvent?.getAsParams() ?: mapOf())

    /**
     * The extra params' source takes precedence over sourceInternal, which is used only when that
     * lookup yields null.
     */
    override val source: Source
        get() = when (val eventSourceInternal = extraParamsForFavoriteEvent?.sourceInternal) {
            null -> Source.withKeySourceInternal(sourceInternal)
            else -> Source.withKeySourceInternal(eventSourceInternal)
        }
}

/*
 * Carries showcase details for a favourite event. getAsParams builds a three-key map, writes a
 * null artLabel as an empty string and leaves sourceInternal out of the map.
 */
package ru.calvovel.android.core.analytics

import ru.calvovel.android.core.models.analytic.SourceInternal

data class ExtraParamsForFavoriteEvent(
    val vitrinaTitle: String,
    val vitrinaName: String,
    val artLabel: String?,
    val sourceInternal: SourceInternal,
) {

    fun getAsParams(): Map<String, Any> = mapOf(
        "vitrina_title" to vitrinaTitle,
        "vitrina_name" to vitrinaName,
        "art_label" to (artLabel ?: ""),
    )

}

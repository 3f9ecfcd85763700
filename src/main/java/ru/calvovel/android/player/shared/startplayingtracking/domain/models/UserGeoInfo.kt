/*
 * Holds country, region and city as non-null strings, compared by value.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.models

data class UserGeoInfo(
    val country: String,
    val region: String,
    val city: String,
)

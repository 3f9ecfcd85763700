/*
 * Holds a product's store-formatted price string, ready to show.
 */
package ru.calvovel.android.shared.inapp.domain.model

data class InAppDetailsDomain(
    val formattedInAppPrice:String
)

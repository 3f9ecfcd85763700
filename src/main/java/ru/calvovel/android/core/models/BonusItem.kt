/*
 * Common shape of every bonus entry: id, kind, image, remaining count and expiry.
 */
package ru.calvovel.android.core.models

interface BonusItem {
    val id: Long
    val type: BonusListType
    val imageUrl: String?
    val itemsLeft: String?
    val validTill: Long
}

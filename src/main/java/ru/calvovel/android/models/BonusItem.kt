/*
 * Properties shared by every bonus entry; being sealed, implementations must share this module and
 * package.
 */
package ru.calvovel.android.models

import ru.calvovel.android.core.models.BonusListType

sealed interface BonusItem {
    val id: Long
    val imageUrl: String?
    val type: BonusListType
    val itemsLeft: String?
    val validTill: Long
}

package ru.calvovel.android.models

sealed interface BonusItem {
    val id: Long
    val imageUrl: String?
    val type: BonusListType
    val itemsLeft: String?
    val validTill: Long
}

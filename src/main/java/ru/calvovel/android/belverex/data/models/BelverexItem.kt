package ru.calvovel.android.belverex.data.models

/**
 * Sealed, so every item subclass sits in this package and a when over BelverexItem can be
 * exhaustive without an else branch.
 */
sealed class BelverexItem(val type: BelverexItemType)

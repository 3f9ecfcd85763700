/*
 * A singleton item with no data, tagged typePrice, so every reference points to one instance.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemPrice : BelverexItem(BelverexItemType.typePrice)

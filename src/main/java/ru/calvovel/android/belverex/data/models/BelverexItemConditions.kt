/*
 * A singleton item with no data of its own, tagged typeConditions.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemConditions : BelverexItem(BelverexItemType.typeConditions)

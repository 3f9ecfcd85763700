/*
 * A singleton item with no data, carrying the typeUnknown type tag.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemUnknown : BelverexItem(BelverexItemType.typeUnknown)

/*
 * A singleton BelverexItem with no data, whose only content is its typeHeader tag.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemHeader : BelverexItem(BelverexItemType.typeHeader)

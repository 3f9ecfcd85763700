/*
 * A singleton item with no state, identified only by its typePrioritySupport tag.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemPrioritySupport : BelverexItem(BelverexItemType.typePrioritySupport)

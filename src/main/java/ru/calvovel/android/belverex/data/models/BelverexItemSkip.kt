/*
 * A stateless singleton item whose type is fixed at typeSkip.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemSkip : BelverexItem(BelverexItemType.typeSkip)

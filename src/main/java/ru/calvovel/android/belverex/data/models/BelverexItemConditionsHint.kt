/*
 * A stateless singleton item tagged typeConditionsHint, so every reference shares one instance.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemConditionsHint : BelverexItem(BelverexItemType.typeConditionsHint)

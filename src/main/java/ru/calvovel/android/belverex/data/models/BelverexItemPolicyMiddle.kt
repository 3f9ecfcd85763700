/*
 * A singleton item that carries only the typePolicyMiddle tag, so its equality is identity.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemPolicyMiddle : BelverexItem(BelverexItemType.typePolicyMiddle)

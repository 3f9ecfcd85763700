/*
 * A singleton item tagged typeRecommendation that holds no fields besides that tag.
 */
package ru.calvovel.android.belverex.data.models

object BelverexItemRecommendation : BelverexItem(BelverexItemType.typeRecommendation)

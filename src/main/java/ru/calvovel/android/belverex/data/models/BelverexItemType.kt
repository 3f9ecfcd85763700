package ru.calvovel.android.belverex.data.models

/**
 * Each value names one kind of row on the belverex screen; its ordinal is the row's view type.
 */
enum class BelverexItemType {
    typeUnknown, typeHeader, typePrice, typePeriods, typeActivateMiddle, typePriceNextPeriod,
    typePolicyMiddle, typeConditions, typeConditionsHint, typeCatalogSale, typeRecommendation,
    typePrioritySupport, typePolicy, typeSkip, typeBelverexExclusives
}

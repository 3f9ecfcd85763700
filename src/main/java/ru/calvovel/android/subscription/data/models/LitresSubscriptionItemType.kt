/*
 * Lists the kinds of entries in the subscription screen list; every item class in this package
 * passes one of these constants to the LitresSubscriptionItem constructor.
 */
package ru.calvovel.android.subscription.data.models

enum class LitresSubscriptionItemType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering them changes ordinal values
     * and positions in values().
     */
    typeUnknown, typeHeader, typePromoOneRubTabletHeader, typePrice, typePeriods, typeActivateMiddle,
    typePriceNextPeriod, typePolicyMiddle, typeConditions, typeConditionsHint, typeCatalogSale,
    typeCatalogSaleTablet, typeRecommendation, typePrioritySupport, typeActivate, typeCongratulations,
    typeActivated, typeActivatedProlong, typeOneBook, typeRecommendationsBooks, typeProlongSubscription,
    typeProlongWebSubscription, typeRebillInfo, typePolicy, typeDetailConditions, typeSkip, typePromoOneRubHeader,
    typeBookList, typePrioritySupportRecommendation, typeCancelProlong
}

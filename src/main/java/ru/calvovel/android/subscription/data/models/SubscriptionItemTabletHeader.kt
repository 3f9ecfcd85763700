/*
 * A tablet header that passes its three flags to SubscriptionPromoOneRubHeader as
 * typePromoOneRubTabletHeader. The flags are copied at construction, so later writes here do not
 * change the parent's vars.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemTabletHeader(
    var isExpandedTablet: Boolean,
    var isFullExpandedTablet: Boolean,
    var isBottomSheetTablet: Boolean = true
) : SubscriptionPromoOneRubHeader(
    isExpandedTablet,
    isFullExpandedTablet,
    isBottomSheetTablet,
    LitresSubscriptionItemType.typePromoOneRubTabletHeader
)

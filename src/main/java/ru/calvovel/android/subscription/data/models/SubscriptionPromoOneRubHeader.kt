/*
 * An open header item with mutable expanded, fullExpanded and bottomSheet flags. Subclasses can
 * pass an itemType other than typePromoOneRubHeader.
 */
package ru.calvovel.android.subscription.data.models

open class SubscriptionPromoOneRubHeader(
        var expanded: Boolean,
        var fullExpanded: Boolean,
        var bottomSheet: Boolean = true,
        val itemType: LitresSubscriptionItemType = LitresSubscriptionItemType.typePromoOneRubHeader
) : LitresSubscriptionItem(itemType)

/*
 * Holds the parameter keys attached to book card analytics events, such as the item, format,
 * purchase type, internal source, slider, campaign, banner and promotion fields.
 */
package ru.calvovel.android.bookcard.domain.analytics

internal object BookCardExtraParamNames {
    internal const val ITEM_ID = "item_id"
    internal const val FORMAT_TYPE = "format_type"
    internal const val PURCHASE_TYPE = "purchase_type"
    internal const val SOURCE_INTERNAL = "source_internal"
    /**
     * The clicked art's type and id are sent under the short keys type and id rather than prefixed
     * names.
     */
    internal const val CLICKED_ART_TYPE_PARAM_NAME = "type"
    internal const val CLICKED_ART_ID_PARAM_NAME = "id"
    internal const val SLIDER_TYPE = "slider_type"
    internal const val PROMOTION_DISCOUNTED = "promotion_discounted"
    internal const val AD_CAMPAIGN_ID = "ad_campaign_id"
    internal const val BANNER_ID = "banner_id "
    internal const val PLACE_SLUG = "place_slug "
    internal const val PROMOTION_STATUS_PARAM = "status"
}

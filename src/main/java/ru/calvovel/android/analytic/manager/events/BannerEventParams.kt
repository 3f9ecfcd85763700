/*
 * Names the parameter keys attached to banner analytics events; being internal, only this module
 * builds maps with them.
 */
package ru.calvovel.android.analytic.manager.events

internal object BannerEventParams {
    const val PLACE_SLUG = "place_slug"
    const val BANNER_POSITION = "banner_position"
    const val AD_CAMPAIGN_ID = "ad_campaign_id"
    const val MM_TYPE = "mm_type"
    const val BLOCK_TYPE = "block_type"
    const val APP_ID = "app_id"
    const val PLATFORM = "platform"
    const val BLOCK_TITLE = "block_title"
    const val BLOCK_NAME = "block_name"
    const val ART_ID = "art_id"
    const val ADV_ART_ID = "adv_art_id"
    const val REVENUE = "revenue"

    /**
     * Banner id, promo art position and campaign keys sit apart from the main group, and each
     * string is sent verbatim as a key.
     */
    const val BANNER_ID = "banner_id"

    const val PROMO_ART_POSITION = "promo_art_position"

    const val CAMPAIGN_ID = "campaign_id"
}

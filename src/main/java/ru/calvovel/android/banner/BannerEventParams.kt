/*
 * Holds the parameter keys attached to banner analytics events, such as banner, campaign, block
 * and position identifiers and revenue.
 */
package ru.calvovel.android.banner

object BannerEventParams {
    const val BANNER_ID = "banner_id"
    const val APP_ID = "app_id"
    const val REVENUE = "revenue"
    const val BLOCK_TITLE = "block_title"
    const val BANNER_POSITION = "banner_position"
    const val PLACE_SLUG = "place_slug"
    const val AD_CAMPAIGN_ID = "ad_campaign_id"
    const val CAMPAIGN_ID = "campaign_id"
    const val BLOCK_NAME = "block_name"
    const val BLOCK_TYPE = "block_type"
    const val MM_TYPE = "mm_type"
}

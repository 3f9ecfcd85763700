/*
 * Table and column names shared by the banner DAO queries and the migrations, so a rename changes
 * the SQL on both sides.
 */
package ru.calvovel.android.core.db.room.banner

const val BANNER_TABLE_NAME = "banners_table"
const val BANNER_ID = "banner_id"
const val BANNER_IMAGE_URL = "image_url"
const val BANNER_TRANSITION_LINK = "transition_link"
const val BANNER_CAMPAIGN_ID = "campaign_id"
const val BANNER_PLACE_SLUG = "place_slug"
const val BANNER_APP_ID = "app_id"
const val BANNER_ADVERTISING_MARKING = "advertising_marking"
const val BANNER_TITLE = "banner_title"
const val BANNER_POSITION = "banner_position"
const val BANNER_PIXEL_LINK = "pixel_link"

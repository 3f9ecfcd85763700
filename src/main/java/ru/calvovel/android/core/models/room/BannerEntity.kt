/*
 * Defines the Room table of banners, one row per banner_id, holding its image URL, transition
 * link, campaign and app ids, place slug and position; the advertising marking, title and pixel
 * link may be null.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only banner_id forms the key, so banners sharing a campaign, app or place are separate rows,
 * while a repeated banner_id clashes with the stored row.
 */
@Entity(tableName = "banners_table")
data class BannerEntity(
    @PrimaryKey
    @ColumnInfo(name = "banner_id")
    val bannerId: Int,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "transition_link")
    val transitionLink: String,
    @ColumnInfo(name = "campaign_id")
    val campaignId: Int,
    @ColumnInfo(name = "app_id")
    val appId: Int,
    @ColumnInfo(name = "place_slug")
    val placeSlug: String,
    @ColumnInfo(name = "advertising_marking")
    val advertisingMarking: String?,
    @ColumnInfo(name = "banner_title")
    val bannerTitle: String?,
    @ColumnInfo(name = "banner_position")
    val bannerPosition: Int,
    @ColumnInfo(name = "pixel_link")
    val pixelLink: String?
)

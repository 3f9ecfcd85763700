/*
 * Maps one row of the art_paper_books Room table holding a paper book's listing, and exposes its
 * column names as constants for queries written by hand.
 */
package ru.calvovel.android.core.db.room.paper

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "art_paper_books")
public data class ArtPaperEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "referral_link") val referralLink: String,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "persons_json") val persons: List<PersonPaperEntity>?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "prices_json") val prices: PricesPaperEntity?,
    @ColumnInfo(name = "cover_image_url") val coverImageUrl: String?,
    @ColumnInfo(name = "image_urls_json") val imageUrls: List<String>?,
    @ColumnInfo(name = "publisher") val publisher: String?,
    @ColumnInfo(name = "publishing_year") val publishingYear: Int?,
    @ColumnInfo(name = "min_age_limit") val minAgeLimit: Int,
    @ColumnInfo(name = "characteristics_json") val characteristics: CharacteristicsPaperEntity
) {
    public companion object {
        public const val TABLE_NAME: String = "art_paper_books"
        public const val ID: String = "id"
        public const val ART_ID: String = "art_id"
        public const val REFERRAL_LINK: String = "referral_link"
        public const val TITLE: String = "title"
        public const val PERSONS_JSON: String = "persons_json"
        public const val DESCRIPTION: String = "description"
        public const val PRICES_JSON: String = "prices_json"
        public const val COVER_IMAGE_URL: String = "cover_image_url"
        public const val IMAGE_URLS_JSON: String = "image_urls_json"
        public const val PUBLISHER: String = "publisher"
        public const val PUBLISHING_YEAR: String = "publishing_year"
        public const val MIN_AGE_LIMIT: String = "min_age_limit"
        public const val CHARACTERISTICS_JSON: String = "characteristics_json"
    }
}

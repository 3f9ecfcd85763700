/*
 * Looks up one banner row in banners_table by its banner_id and turns it into a BannerEntity, or
 * returns null when no row matches. The id is fixed when the object is built, and invoke runs the
 * query on whatever SQLiteConnection it is given, so an instance can be passed anywhere a
 * connection-to-result function is expected. Column positions are looked up by name before any row
 * is read, so the column order of SELECT * does not matter. A renamed or missing column fails
 * straight away.
 */
package ru.calvovel.android.core.db.room.banner

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.room.BannerEntity

@Suppress("ktlint:standard:function-naming")
class BannerByIdQuery(
    private val bannerId: Int,
) : Function1<SQLiteConnection, BannerEntity?> {
    /**
     * The statement is opened inside use, so it is closed after the result is built or when a read
     * or mapping step throws.
     */
    override fun invoke(connection: SQLiteConnection): BannerEntity? {
        val _sql: String = "SELECT * FROM banners_table WHERE banner_id = ?"
        return connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // Placeholders are 1-based and only a Long can be bound, so the Int id is widened; for
            // example, id 42 is bound as 42L to the single ?.
            _stmt.bindLong(_argIndex, bannerId.toLong())
            // getColumnIndexOrThrow throws when the name is absent, so a schema change shows up
            // here rather than as a wrong value later.
            val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "banner_id")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfTransitionLink: Int = getColumnIndexOrThrow(_stmt, "transition_link")
            val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
            val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
            val _columnIndexOfPlaceSlug: Int = getColumnIndexOrThrow(_stmt, "place_slug")
            val _columnIndexOfAdvertisingMarking: Int = getColumnIndexOrThrow(_stmt, "advertising_marking")
            val _columnIndexOfBannerTitle: Int = getColumnIndexOrThrow(_stmt, "banner_title")
            val _columnIndexOfBannerPosition: Int = getColumnIndexOrThrow(_stmt, "banner_position")
            val _columnIndexOfPixelLink: Int = getColumnIndexOrThrow(_stmt, "pixel_link")
            val _result: BannerEntity?
            if (_stmt.step()) {
                val _tmpBannerId: Int
                // Integer columns are read as 64-bit values and narrowed with toInt.
                _tmpBannerId = _stmt.getLong(_columnIndexOfBannerId).toInt()
                val _tmpImageUrl: String
                // Text columns mapped to non-null properties are read with no NULL check. Only
                // advertising_marking, banner_title and pixel_link are checked first.
                _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                val _tmpTransitionLink: String
                _tmpTransitionLink = _stmt.getText(_columnIndexOfTransitionLink)
                val _tmpCampaignId: Int
                _tmpCampaignId = _stmt.getLong(_columnIndexOfCampaignId).toInt()
                val _tmpAppId: Int
                _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
                val _tmpPlaceSlug: String
                _tmpPlaceSlug = _stmt.getText(_columnIndexOfPlaceSlug)
                val _tmpAdvertisingMarking: String?
                if (_stmt.isNull(_columnIndexOfAdvertisingMarking)) {
                    _tmpAdvertisingMarking = null
                } else {
                    _tmpAdvertisingMarking = _stmt.getText(_columnIndexOfAdvertisingMarking)
                }
                val _tmpBannerTitle: String?
                if (_stmt.isNull(_columnIndexOfBannerTitle)) {
                    _tmpBannerTitle = null
                } else {
                    _tmpBannerTitle = _stmt.getText(_columnIndexOfBannerTitle)
                }
                val _tmpBannerPosition: Int
                _tmpBannerPosition = _stmt.getLong(_columnIndexOfBannerPosition).toInt()
                val _tmpPixelLink: String?
                if (_stmt.isNull(_columnIndexOfPixelLink)) {
                    _tmpPixelLink = null
                } else {
                    _tmpPixelLink = _stmt.getText(_columnIndexOfPixelLink)
                }
                _result =
                    BannerEntity(
                        bannerId = _tmpBannerId,
                        imageUrl = _tmpImageUrl,
                        transitionLink = _tmpTransitionLink,
                        campaignId = _tmpCampaignId,
                        appId = _tmpAppId,
                        placeSlug = _tmpPlaceSlug,
                        advertisingMarking = _tmpAdvertisingMarking,
                        bannerTitle = _tmpBannerTitle,
                        bannerPosition = _tmpBannerPosition,
                        pixelLink = _tmpPixelLink,
                    )
            } else {
                // No matching row, including an id that was never stored, gives null rather than
                // an exception.
                _result = null
            }
            _result
        }
    }
}

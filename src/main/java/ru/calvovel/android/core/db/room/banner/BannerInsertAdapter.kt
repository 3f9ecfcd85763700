package ru.calvovel.android.core.db.room.banner

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import ru.calvovel.android.core.models.room.BannerEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class BannerInsertAdapter : EntityInsertAdapter<BannerEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `banners_table` (`banner_id`,`image_url`,`transition_link`,`campaign_id`,`app_id`,`place_slug`,`advertising_marking`,`banner_title`,`banner_position`,`pixel_link`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BannerEntity) {
    statement.bindLong(1, entity.bannerId.toLong())
    statement.bindText(2, entity.imageUrl)
    statement.bindText(3, entity.transitionLink)
    statement.bindLong(4, entity.campaignId.toLong())
    statement.bindLong(5, entity.appId.toLong())
    statement.bindText(6, entity.placeSlug)
    val _tmpAdvertisingMarking: String? = entity.advertisingMarking
    if (_tmpAdvertisingMarking == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpAdvertisingMarking)
    }
    val _tmpBannerTitle: String? = entity.bannerTitle
    if (_tmpBannerTitle == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpBannerTitle)
    }
    statement.bindLong(9, entity.bannerPosition.toLong())
    val _tmpPixelLink: String? = entity.pixelLink
    if (_tmpPixelLink == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpPixelLink)
    }
  }
}

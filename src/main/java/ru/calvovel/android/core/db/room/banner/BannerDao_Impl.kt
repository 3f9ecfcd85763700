package ru.calvovel.android.core.db.room.banner

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.BannerEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class BannerDao_Impl(
  private val __db: RoomDatabase,
) : BannerDao {
  private val __insertAdapterOfBannerEntity: EntityInsertAdapter<BannerEntity> =
      BannerInsertAdapter()

  public override suspend fun getAll(): List<BannerEntity> {
    val _sql: String = "SELECT * FROM banners_table ORDER BY banner_position ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "banner_id")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfTransitionLink: Int = getColumnIndexOrThrow(_stmt, "transition_link")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfPlaceSlug: Int = getColumnIndexOrThrow(_stmt, "place_slug")
        val _columnIndexOfAdvertisingMarking: Int = getColumnIndexOrThrow(_stmt,
            "advertising_marking")
        val _columnIndexOfBannerTitle: Int = getColumnIndexOrThrow(_stmt, "banner_title")
        val _columnIndexOfBannerPosition: Int = getColumnIndexOrThrow(_stmt, "banner_position")
        val _columnIndexOfPixelLink: Int = getColumnIndexOrThrow(_stmt, "pixel_link")
        val _result: MutableList<BannerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BannerEntity
          val _tmpBannerId: Int
          _tmpBannerId = _stmt.getLong(_columnIndexOfBannerId).toInt()
          val _tmpImageUrl: String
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
          _item =
              BannerEntity(_tmpBannerId,_tmpImageUrl,_tmpTransitionLink,_tmpCampaignId,_tmpAppId,_tmpPlaceSlug,_tmpAdvertisingMarking,_tmpBannerTitle,_tmpBannerPosition,_tmpPixelLink)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // insertAll's transaction body on a given connection; merged lambda hubs call it.
  internal fun insertBanners(connection: androidx.sqlite.SQLiteConnection, banners: List<BannerEntity>) {
    __insertAdapterOfBannerEntity.insert(connection, banners)
  }

  public override suspend fun insertAll(banners: List<BannerEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBannerEntity.insert(_connection, banners)
  }

  public override suspend fun resetTableContent(banners: List<BannerEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@BannerDao_Impl.resetTableContent(banners)
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM banners_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: Int): BannerEntity? {
    val _sql: String = "SELECT * FROM banners_table WHERE banner_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "banner_id")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfTransitionLink: Int = getColumnIndexOrThrow(_stmt, "transition_link")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfPlaceSlug: Int = getColumnIndexOrThrow(_stmt, "place_slug")
        val _columnIndexOfAdvertisingMarking: Int = getColumnIndexOrThrow(_stmt,
            "advertising_marking")
        val _columnIndexOfBannerTitle: Int = getColumnIndexOrThrow(_stmt, "banner_title")
        val _columnIndexOfBannerPosition: Int = getColumnIndexOrThrow(_stmt, "banner_position")
        val _columnIndexOfPixelLink: Int = getColumnIndexOrThrow(_stmt, "pixel_link")
        val _result: BannerEntity?
        if (_stmt.step()) {
          val _tmpBannerId: Int
          _tmpBannerId = _stmt.getLong(_columnIndexOfBannerId).toInt()
          val _tmpImageUrl: String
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
              BannerEntity(_tmpBannerId,_tmpImageUrl,_tmpTransitionLink,_tmpCampaignId,_tmpAppId,_tmpPlaceSlug,_tmpAdvertisingMarking,_tmpBannerTitle,_tmpBannerPosition,_tmpPixelLink)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

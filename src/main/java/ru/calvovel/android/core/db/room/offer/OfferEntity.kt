/*
 * Room entity for the offers table, keyed by id. The column present_price maps to property xml,
 * and four columns may be null: present_price, last_view_timestamp, offer_price and belverex.
 * OfferDao_Impl binds and rebuilds rows in this constructor order.
 */
package ru.calvovel.android.core.db.room.offer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offers")
data class OfferEntity(
    @ColumnInfo(name = "id")@PrimaryKey
    val id: Long,
    @ColumnInfo(name = "campaign")
    val campaign: Int,
    @ColumnInfo(name = "added")
    val added: String,
    @ColumnInfo(name = "valid_till_timestamp")
    val validTillTimestamp: Long,
    @ColumnInfo(name ="views_count")
    val viewsCount: Long,
    @ColumnInfo(name ="class")
    val classId: Int,
    @ColumnInfo(name = "present_price")
    val xml: String?,
    @ColumnInfo(name = "last_view_timestamp")
    val lastViewTimeStamp: Long?,
    @ColumnInfo(name = "offer_price")
    val price: Float?,
    @ColumnInfo(name = "belverex")
    val belverex: String?
)

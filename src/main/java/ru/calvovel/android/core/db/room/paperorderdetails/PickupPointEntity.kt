/*
 * Room entity holding a pickup point's id and name in two named columns.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity
data class PickupPointEntity(
    @ColumnInfo(name = "pickup_point_id") val pointId: String,
    @ColumnInfo(name = "pickup_point_name") val pointName: String,
)

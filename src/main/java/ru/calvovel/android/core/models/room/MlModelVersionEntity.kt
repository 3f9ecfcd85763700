/*
 * Room row in ml_model_version_table that pairs a string id, its primary key, with a model version
 * tag and name, all non-null.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ml_model_version_table")
data class MlModelVersionEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "model_version_tag")
    val modelVersionTag: String,
    @ColumnInfo(name = "model_version_name")
    val modelVersionName:String
)

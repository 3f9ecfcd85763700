/*
 * Room table of popup names with one row per name; the name is the primary key, so recording the
 * same popup twice collides on that key.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ViewedPopupEntity.TABLE_NAME)
class ViewedPopupEntity (
    @PrimaryKey
    @ColumnInfo(name = ViewedPopupEntity.NAME)
    val name: String
){
    companion object {
        const val TABLE_NAME = "viewed_popup"
        const val NAME = "name"
    }
}

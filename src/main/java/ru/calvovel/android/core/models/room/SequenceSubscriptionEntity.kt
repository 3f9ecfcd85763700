/*
 * Room row for one subscribed sequence, keyed by the caller-supplied sequence id in the _id column
 * and stored with its name.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sequenceSubscription")
data class SequenceSubscriptionEntity(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val sequenceId : Long,

    @ColumnInfo(name = "sequence_name")
    val  sequenceName: String
)

/*
 * Maps a subscription to an author to a Room row, with the author's name and the subscription
 * type.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The author id is the primary key, so each author has at most one subscription row.
 */
@Entity(tableName = "authorSubscription")
data class AuthorSubscriptionEntity(
    @ColumnInfo(name = "_id") @PrimaryKey val authorId: String,
    @ColumnInfo(name = "author_name") val authorName: String,
    @ColumnInfo(name = "subscription_type") val subscriptionType: NotificationSubscriptionTypeEntity
)

/*
 * Holds an author's id, display name and subscription type as plain strings.
 */
package ru.calvovel.android.models

data class AuthorSubscription(
    val authorId: String,
    val authorName: String,
    val subscriptionType: String
)

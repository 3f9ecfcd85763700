/*
 * Value pair saying whether the user is now subscribed to a given author id.
 */
package ru.calvovel.android.account.domain.usecase

data class AuthorSubscriptionChange(
    val authorId: Int,
    val isSubscribed: Boolean,
)

/*
 * Plain data class wrapping one FullPublicUser, with no serialization annotations.
 */
package ru.calvovel.android.network.models

data class PublicProfileResponse(
    val fullPublicUser: FullPublicUser
)

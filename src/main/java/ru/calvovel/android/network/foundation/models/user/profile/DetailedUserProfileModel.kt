/*
 * Describes a user's detailed profile decoded from snake_case JSON, filling the fields required by
 * UserProfileModel and adding email confirmation, gender, description and activity counts.
 */
package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Fields with defaults may be absent from the JSON, but hasFolderArts and the four counts have
 * none, so decoding throws when any of them is missing. An absent is_email_confirmed becomes
 * false, while an explicit null stays null.
 */
@Serializable
@OpenApiName("DetailedUserProfileSerializer")
data class DetailedUserProfileModel(
    override val email: String? = null,
    @SerialName("first_name") override val firstName: String? = null,
    @SerialName("middle_name") override val middleName: String? = null,
    @SerialName("last_name") override val lastName: String? = null,
    override val nickname: String? = null,
    @SerialName("has_folder_arts") override val hasFolderArts: Boolean,
    @SerialName("avatar_url") override val avatarUrl: String? = null,
    override val birthday: String? = null,
    @SerialName("registered_at") override val registeredAt: String? = null,
    @SerialName("is_email_confirmed") val isEmailConfirmed: Boolean? = false,
    val gender: String? = null,
    val description: String? = null,
    @SerialName("following_count") val followingCount: Int,
    @SerialName("followers_count") val followersCount: Int,
    @SerialName("quotes_count") val quotesCount: Int,
    @SerialName("reviews_count") val reviewsCount: Int,
) : UserProfileModel

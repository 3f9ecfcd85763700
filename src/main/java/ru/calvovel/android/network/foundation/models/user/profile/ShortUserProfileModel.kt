package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Model that contains user profile short info.
 */
@Serializable
@OpenApiName("ShortUserProfileSerializer")
data class ShortUserProfileModel(
    @SerialName("email")
    override val email: String? = null,
    @SerialName("first_name")
    override val firstName: String? = null,
    @SerialName("middle_name")
    override val middleName: String? = null,
    @SerialName("last_name")
    override val lastName: String? = null,
    @SerialName("nickname")
    override val nickname: String? = null,
    @SerialName("has_folder_arts")
    override val hasFolderArts: Boolean,
    @SerialName("avatar_url")
    override val avatarUrl: String? = null,
    @SerialName("birthday")
    override val birthday: String? = null,
    @SerialName("registered_at")
    override val registeredAt: String? = null,
) : UserProfileModel

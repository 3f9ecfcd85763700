/*
 * Declares the read-only user profile fields that each implementing model, such as the short
 * profile, must expose.
 */
package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.Serializable

/**
 * Serializing through this sealed type, not a concrete model, adds a class discriminator to the
 * JSON.
 */
@Serializable
sealed interface UserProfileModel {
    val email: String?

    val firstName: String?

    val middleName: String?

    val lastName: String?

    val nickname: String?

    val hasFolderArts: Boolean

    val avatarUrl: String?

    val birthday: String?

    val registeredAt: String?
}

/*
 * Serializes optional profile fields under snake_case names and provides a check for whether no
 * field was given.
 */
package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetUserDataRequest(
    @SerialName("first_name") val firstName: String?,
    @SerialName("middle_name") val middleName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("nickname") val nickname: String?,
    @SerialName("birthday") val birthday: String?,
    @SerialName("description") val description: String?
) {
    /**
     * True only when all six fields are null; an empty string is not null, so it makes the result
     * false.
     */
    fun allFieldsAreNull(): Boolean {
        return (firstName == null && middleName == null && lastName == null && nickname == null && birthday == null && description == null)
    }
}

/*
 * Converts a social auth response into SocialAuthData by copying the sid and isNew flag from its
 * nested payload data.
 */
package ru.calvovel.android.authorization.mappers

import ru.calvovel.android.authorization.models.SocialAuthData
import ru.calvovel.android.network.foundation.models.auth.SocialAuthResponse

fun SocialAuthResponse.toDomain() =
    SocialAuthData(
        payload.data.sid,
        payload.data.isNew
    )

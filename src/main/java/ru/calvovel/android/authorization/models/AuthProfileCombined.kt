/*
 * Pairs a user with that user's auth credentials in one value.
 */
package ru.calvovel.android.authorization.models

import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserAuthCredentials

data class AuthProfileCombined(
    val user: User,
    val userAuthCredentials: UserAuthCredentials
)

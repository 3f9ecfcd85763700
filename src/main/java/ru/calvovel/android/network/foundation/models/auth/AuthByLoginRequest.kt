package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthByLoginRequest(val login: String, val password: String)

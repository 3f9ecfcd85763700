package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthByOnetimeSidRequest(val sid: String)

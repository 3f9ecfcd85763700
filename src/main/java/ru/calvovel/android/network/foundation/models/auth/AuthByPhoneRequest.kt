package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthByPhoneRequest(val phone: String, val country: String, val password: String)

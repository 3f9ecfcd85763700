package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneRequest(val phone: String, val country: String)

/*
 * Holds the push's custom fields. @SerialName writes each property under a PascalCase JSON key, so
 * pushHeader is serialized as "PushHeader".
 */
package ru.calvovel.android.customdebug.pushgeneration.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CustomParametersDto constructor(
    @SerialName("PushHeader")
    val pushHeader: String,
    @SerialName("PushText")
    val pushText: String,
    @SerialName("PushLink")
    val pushLink: String,
    @SerialName("PushImage")
    val pushImage: String,
    @SerialName("PushButtonText")
    val pushButtonText: String,
    @SerialName("PushButtonLink")
    val pushButtonLink: String,
    @SerialName("PushApp")
    val pushApp: String,
)

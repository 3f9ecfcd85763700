package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * User Push item author
 * @param id Author id
 * @param fullName Author full name
 * @param url Author URL
 */
@Serializable
@OpenApiName("PushNotificationAuthorShortSerializer")
public data class UserPushAuthor(
    val id: Long,
    @SerialName("full_name")
    val fullName: String,
    val url: String?
)

package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * User Push item collection
 * @param id Collection id
 * @param name Collection name
 * @param url Collection URL
 */
@Serializable
@OpenApiName("PushNotificationCollectionSerializer")
public data class UserPushCollection(
    val id: Long,
    val name: String,
    val url: String?
)

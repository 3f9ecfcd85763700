package ru.calvovel.android.network.foundation.models.author.authorsubscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * автор, на которого подписывался пользователь
 * @param personId - автор
 * @param fullName - полное имя автора
 * @param notificationSubscriptionTypes - @see NotificationSubscriptionTypeDto
 */
@Serializable
@OpenApiName("UserFollowedPersonsSerializer")
data class AuthorSubscriptionDto constructor(
    @SerialName("id")
    val personId: Int,

    @SerialName("full_name")
    val fullName: String,


    @SerialName("update_events") //key : update_events
    val notificationSubscriptionTypes: List<NotificationSubscriptionTypeDto>? = listOf(NotificationSubscriptionTypeDto.NOT_SUBSCRIBED),
)

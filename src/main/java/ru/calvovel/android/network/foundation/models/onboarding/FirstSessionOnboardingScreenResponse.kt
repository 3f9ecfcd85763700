/*
 * Models one first-session onboarding screen decoded by kotlinx.serialization, mapping snake_case
 * JSON keys to properties, with images and button actions in nested types.
 */
package ru.calvovel.android.network.foundation.models.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the JSON, possibly as null, unless the
 * Json configuration treats missing nullable keys as null.
 */
@Serializable
data class FirstSessionOnboardingScreenResponse(
    @SerialName("id") val id: String?,
    @SerialName("order") val order: Int?,
    @SerialName("title") val title: String?,
    @SerialName("description") val description: String?,
    @SerialName("image_urls") val imageUrls: FirstSessionOnboardingImageUrls?,
    @SerialName("main_button_title") val mainButtonTitle: String?,
    @SerialName("main_button_action") val mainButtonAction: FirstSessionOnboardingButtonAction?,
    @SerialName("second_button_title") val secondButtonTitle: String?,
    @SerialName("second_button_action") val secondSessionOnboardingButtonAction: FirstSessionOnboardingButtonAction?,
    @SerialName("second_button_focus_text") val secondButtonFocusText: String?
)

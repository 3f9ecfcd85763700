package ru.calvovel.android.core.models.remoteConfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the default brand config: the names and colours of an operator subscription,
 * found by its partner token. Every field but the token may be missing from the JSON.
 */
@Serializable
data class OperatorSubscriptionBrandConfig(
    @SerialName("s_token") val sToken: String,
    @SerialName("toggle_name_ru") val toggleNameRu: String? = null,
    @SerialName("toggle_name_global") val toggleNameGlobal: String? = null,
    @SerialName("display_name_ru") val displayNameRu: String? = null,
    @SerialName("display_name_global") val displayNameGlobal: String? = null,
    @SerialName("read_button_col") val readButtonColor: String? = null,
    @SerialName("read_button_text_col") val readButtonTextColor: String? = null,
    @SerialName("default_button_col") val defaultButtonColor: String? = null,
    @SerialName("default_button_text_col") val defaultButtonTextColor: String? = null,
    @SerialName("default_button_col_night") val defaultButtonColorNight: String? = null,
    @SerialName("default_button_text_col_night") val defaultButtonTextColorNight: String? = null,
    @SerialName("subscr_slider_col") val subscriptionSliderColor: String? = null,
    @SerialName("subscr_slider_col_night") val subscriptionSliderColorNight: String? = null,
    @SerialName("my_subscr_col") val mySubscriptionColor: String? = null,
    @SerialName("my_subscr_col_night") val mySubscriptionColorNight: String? = null,
)

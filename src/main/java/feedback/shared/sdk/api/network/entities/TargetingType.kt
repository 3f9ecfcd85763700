/*
 * Lists the targeting kinds, which Gson reads from the strings event, trigger and language.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName

enum class TargetingType {
    @SerializedName("event")
    EVENT,

    @SerializedName("trigger")
    TRIGGER,

    @SerializedName("language")
    LANGUAGE
}

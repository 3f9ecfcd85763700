/*
 * Lists four request kinds; each SerializedName pins the Gson name to the current constant text,
 * so renaming a constant leaves its JSON form unchanged.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName

enum class RequestType {

    @SerializedName("GET_CAMPAIGNS")
    GET_CAMPAIGNS,

    @SerializedName("POST_VISITS")
    POST_VISITS,

    @SerializedName("POST_ANSWERS")
    POST_ANSWERS,

    @SerializedName("POST_SCREENSHOT")
    POST_SCREENSHOT

}

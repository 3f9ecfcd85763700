/*
 * Serializable for kotlinx.serialization, with Gson SerializedName keys for the url and the
 * nullable urlLite.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
public class WidgetRequest(
  @SerializedName("url")
  private val url: String,
  @SerializedName("urlLite")
  private val urlLite: String?,
) {
  public companion object
}

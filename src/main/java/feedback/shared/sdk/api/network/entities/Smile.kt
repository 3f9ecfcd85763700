/*
 * Holds one rating option's hint text and its changeable integer value.
 */
package feedback.shared.sdk.api.network.entities

data class Smile(
  val hint: String,
  var value: Int
)

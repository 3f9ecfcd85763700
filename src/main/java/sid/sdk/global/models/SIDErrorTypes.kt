/*
 * Serializable error kinds, each carrying a lowercase string in its named property.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
public enum class SIDErrorTypes(public val named: String) {
    NONE("none"),
    TYPE_1("type1"),
    TYPE_2("type2"),
    TYPE_3("type3");
}

/*
 * Serializable network settings, a deprecated ELK version and a header map, which copyNotNull
 * merges with new non-null values while leaving the original untouched.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDNetwork (
    @Deprecated(message = "Этот параметр больше не актуален. Теперь в параметрах контейнера можно задать необходимую версию. Мы описали это в документации для контейнеров - ELKContainer, ELKContainerView.")
    val versionELK: String? = null,

    val headersELK: Map<String, String>? = null
) {
    // Null arguments keep the current values; returns this instance when nothing changes
    fun copyNotNull(
        newVersionELK: String? = null,
        newHeadersELK: Map<String, String>? = null
    ) = if (newVersionELK == versionELK && newHeadersELK == headersELK) this
    else {
        // Also reached when the arguments are null but the fields are set: with versionELK "1" and
        // no arguments, a new but equal copy is built.
        SIDNetwork(
            versionELK = newVersionELK ?: versionELK,
            headersELK = newHeadersELK ?: headersELK
        )
    }
}

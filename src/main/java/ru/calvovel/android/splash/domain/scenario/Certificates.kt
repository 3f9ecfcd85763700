/*
 * Holds the certificate settings decoded from remote config: two string lists plus an enabled
 * flag. toMapOf regroups the lists by SslSource for the certificate update.
 */
package ru.calvovel.android.splash.domain.scenario

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.base.domain.SslSource

@Serializable
class Certificates(
    @SerialName("foundation") val foundation: List<String>,
    @SerialName("download") val download: List<String>,
    @SerialName("is_enabled") val isEnabled: Boolean,
) {
    /**
     * The flag is not in the map; callers read isEnabled separately.
     */
    internal fun toMapOf(): Map<SslSource, List<String>> {
        return buildMap {
            put(SslSource.FOUNDATION, foundation)
            put(SslSource.DOWNLOAD, download)
        }
    }
}

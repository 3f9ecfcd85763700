package sid.sdk.global.models

import kotlinx.serialization.Serializable

/** The server stand the sign-in SDK works against; each maps to its environment (StandNameMapper). */
@Serializable
enum class StandName {
    CLOUD_IFT,
    CLOUD_PSI,
    ESA_IFT,
    ESA_PSI,
    PROM,
    LOCAL,
}

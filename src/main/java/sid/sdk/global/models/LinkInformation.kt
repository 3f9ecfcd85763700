/*
 * Carries a web link plus optional client id, colour and open-in mode.
 */
package sid.sdk.global.models

import org.koin.generated.DefaultKy.AuthRouteType
import org.koin.generated.DefaultKy.toAuthRouteType

class LinkInformation(
    val webLink: String,
    val clientId: String? = null,
    val partnerColorInt: Int? = null,
    val openIn: String? = null
) {
    /**
     * Converts the given argument, not the stored openIn property.
     */
    fun toOpenInType(openIn: String): AuthRouteType = openIn.toAuthRouteType()
}

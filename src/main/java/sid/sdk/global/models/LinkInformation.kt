package sid.sdk.global.models

import org.koin.generated.DefaultKy.l1lllllllllIl1ll
import org.koin.generated.DefaultKy.llllI1l1llllll

class LinkInformation(
    val webLink: String,
    val clientId: String? = null,
    val partnerColorInt: Int? = null,
    val openIn: String? = null
) {
    /**
     * Converts the argument, not the openIn property; callers pass the value themselves.
     */
    fun toOpenInType(openIn: String): l1lllllllllIl1ll = llllI1l1llllll.do__2(openIn)
}

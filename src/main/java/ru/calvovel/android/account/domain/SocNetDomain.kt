/*
 * Wraps a backend provider name and maps it to SocNet, dropping names it does not know.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.account.socnet.SocNet

data class SocNetDomain(
    val provider: String
) {

    /**
     * Matching is exact and case-sensitive, so "VK" gives null, while "google" gives GOOGLE_PLUS.
     */
    fun getFromBackendName(): SocNet? = when (provider) {
        "mailru" -> SocNet.MAILRU
        "zaltafen" -> SocNet.SBERBANK
        "yandex" -> SocNet.YANDEX
        "ok" -> SocNet.OK
        "vk" -> SocNet.VKONTAKTE
        "google" -> SocNet.GOOGLE_PLUS
        else -> null
    }

    companion object {

        fun List<SocNetDomain>.toSocNetList(): List<SocNet> {
            return mapNotNull { soc -> soc.getFromBackendName() }
        }

        /**
         * Without JvmName, this method and the extension would both compile to toSocNetList(List)
         * and clash.
         */
        @JvmName("toSocNetListOf")
        fun toSocNetList(socNets: List<SocNetDomain>): List<SocNet> = socNets.toSocNetList()
    }
}

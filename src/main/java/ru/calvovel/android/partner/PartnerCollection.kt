/*
 * Holds a partner collection genre whose title and banner URLs can be overridden per language
 * code. Localized values are stored through the add methods. The title and banner getters look up
 * the current language code on every read and fall back to the default value when that language
 * has no entry.
 */
package ru.calvovel.android.partner

import android.content.res.ColorStateList
import ru.calvovel.android.core.models.genre.CollectionGenre
import ru.calvovel.android.utils.Utils

class PartnerCollection : CollectionGenre {
    override val id: Long
    var defaultMobileBannerUrl = ""

    var isLimited = false
    override var title = ""
        get() = localizedTitleMap[Utils.getCurrentLanguageCode()] ?: field
    private val localizedMobileBannerUrlMap = HashMap<String, String>()
    private val localizedTabletBannerUrlMap = HashMap<String, String>()
    private val localizedTitleMap = HashMap<String, String>()
    var defaultTabletBannerUrl = ""

    @Transient
    var textColor: ColorStateList? = null

    constructor(id: Int, title: String) : this(id.toLong()) {
        this.title = title
    }

    constructor(id: Long) {
        this.id = id
    }

    fun addLocalizedMobileBannerUrl(languageCode: String, mobileBannerUrl: String) {
        localizedMobileBannerUrlMap[languageCode] = mobileBannerUrl
    }

    fun addLocalizedTabletBannerUrl(languageCode: String, tabletBannerUrl: String) {
        localizedTabletBannerUrlMap[languageCode] = tabletBannerUrl
    }

    fun addLocalizedTitle(languageCode: String, localizedTitle: String) {
        localizedTitleMap[languageCode] = localizedTitle
    }

    val localizedOrDefaultMobileBannerUrl: String
        get() = localizedMobileBannerUrlMap[Utils.getCurrentLanguageCode()] ?: defaultMobileBannerUrl

    val localizedOrDefaultTabletBannerUrl: String
        get() = localizedTabletBannerUrlMap[Utils.getCurrentLanguageCode()] ?: defaultTabletBannerUrl

    /**
     * Only the default URLs are checked, so localized banner entries alone do not count as a
     * banner.
     */
    fun hasBanner(): Boolean =
        defaultMobileBannerUrl.isNotEmpty() && defaultTabletBannerUrl.isNotEmpty()

    override fun stubGenre(): Boolean = true
}

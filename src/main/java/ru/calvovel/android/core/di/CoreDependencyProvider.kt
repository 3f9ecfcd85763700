package ru.calvovel.android.core.di

import android.content.SharedPreferences
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Contract an app module implements so core code can reach build, locale, URL and preference
 * details without depending on that module.
 */
interface CoreDependencyProvider {
    /**
     * Check if it is current build type is release
     */
    fun isRelease(): Boolean

    /**
     * Check if megafon user is emulated in debug mode
     */
    fun isDebugMegafonUserActive(): Boolean

    /**
     * Default dark theme value
     */
    val defaultDarkThemeValue: Int

    /**
     * Preferences getter (to resolve dependency from koin)
     */
    fun getPreferences(name: String, mode: Int): SharedPreferences


    /**
     * Subscription megafon partner name
     */
    val subscriptionMegafonPartnerName: String

    /**
     * Read belverex from preferences
     */
    fun getBelverex(preferences: BaseLTPreferences): Belverex?

    /**
     * Save belverex to preferences
     */
    fun saveBelverex(belverex: Belverex, preferences: LTPreferences)

    /**
     * These values are read through CoreDependency on each access, so implementations may compute
     * them per call.
     */
    val defaultLang: String

    val defaultLangIso: String

    val baseDomain: String

    val coverPointer: String

    /**
     * Kept only for compatibility; new callers should use the ReplaceWith target.
     */
    @Deprecated(message = "Use CoreUtils version instead",
        ReplaceWith("ru.calvovel.android.core.utils.CoreUtilsKt.getRandId()"))
    val randUuid: String

    /**
     * Document URLs exposed as plain strings.
     */
    val ofertaUrl: String
    val privacyPolicyUrl: String

    /**
     * Remove book from user library if necessary
     */
    fun removeBookFromUserLibraryIfNecessary(bookInfoDomain: BookInfoDomain)

}

/*
 * Supplies core-module settings from hard-coded defaults, static utilities and application
 * singletons. It also bridges to Koin for a coroutine dispatcher and an application-level scope.
 * Most properties are custom getters, evaluated again on each read rather than stored.
 * removeBookFromUserLibraryIfNecessary is the only asynchronous member, and its Koin-injected
 * fields are resolved lazily on first use.
 */
package ru.calvovel.android.di.provider

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.belverex.services.BelverexServiceImpl
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.utils.Utils

/**
 * Initial core dependency provider implementation
 *
 */
class CoreDependencyProviderImpl(private val context: Context) :
    CoreDependencyProvider, KoinComponent {
    override val defaultLang: String get() {
        return "ru"
    }

    override val defaultLangIso: String get() {
        return "rus"
    }

    override val defaultDarkThemeValue: Int get() {
        // The value is chosen by API level: 2 on Android 10 (Q, API 29) and above, 1 on older
        // versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            2
        } else {
            1
        }
    }

    override val ofertaUrl: String get() {
        return Utils.getOfertaUrl()
    }

    override val privacyPolicyUrl: String get() {
        return Utils.getPrivacyPolicyUrl()
    }

    override val coverPointer: String get() {
        return "/-1/-1"
    }

    /**
     * The lookup goes through applicationContext, so the preferences returned do not depend on
     * which Context subtype was handed to the constructor.
     */
    override fun getPreferences(name: String, mode: Int): SharedPreferences {
        return context.applicationContext.getSharedPreferences(name, mode)
    }

    override val baseDomain: String get() {
        return LTDomainHelper.getInstance().baseDomain
    }

    @Deprecated(
        "Use CoreUtils version instead",
        ReplaceWith("ru.calvovel.android.core.utils.CoreUtilsKt.getRandId()")
    )
    /**
     * Each read calls Utils.getRandId() again instead of caching one value.
     */
    override val randUuid: String get() = Utils.getRandId()

    override fun isRelease(): Boolean {
        return true
    }

    override fun getBelverex(preferences: BaseLTPreferences): Belverex? {
        return BelverexServiceImpl.getBelverexFromPreferences(preferences)
    }

    override fun saveBelverex(belverex: Belverex, preferences: LTPreferences) {
        BelverexServiceImpl.saveBelverexToPreferences(belverex, preferences)
    }

    override val subscriptionMegafonPartnerName: String get() {
        return "megafon"
    }

    override fun isDebugMegafonUserActive(): Boolean {
        return ProfileCustomSettingsFragment.isMegafonUserActive()
    }

    override fun removeBookFromUserLibraryIfNecessary(bookInfoDomain: BookInfoDomain) {
        // This is fire-and-forget: the caller returns at once and is told nothing of completion or
        // failure. The work runs on the IO dispatcher inside the scope supplied by
        // ApplicationScopeProvider, not in a caller-owned scope.
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            LibraryManager.getInstance()
                .removeBookFromLibraryIfNecessary(bookInfoDomain)
        }
    }

    /**
     * by inject() resolves lazily, so declaring these after their use is fine. However, Koin must
     * already be started with both bindings before removeBookFromUserLibraryIfNecessary first
     * runs.
     */
    private val dispatcherProvider: CoroutineDispatcherProvider by inject()
    private val applicationScopeProvider: ApplicationScopeProvider by inject()
}

/*
 * Gathers the core module's dependencies behind one object. Services are pulled from Koin lazily,
 * on their first read, and each CoreDependencyProvider member is forwarded unchanged to an
 * injected provider. The app type and configuration are not cached: they are read from the
 * configuration provider on each access. Koin must be started before any property is read, though
 * constructing the object needs nothing from it.
 */
package ru.calvovel.android.core.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.configs.AppTypeConfig
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.lifecycle.ActivityRecognizer
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences

class CoreDependency : KoinComponent, CoreDependencyProvider {
    /**
     * Every override below forwards here, so Koin must bind CoreDependencyProvider to another
     * implementation. Resolving it to this class would make each forwarded call call itself.
     */
    val coreDependencyProvider: CoreDependencyProvider by inject()

    val appConfigurationProvider by inject<AppConfigurationProvider>()

    val appAnalytics by inject<AppAnalytics>()

    /**
     * The Context registered in Koin. It is typed only as Context, so callers get whatever binding
     * the module supplies.
     */
    val context by inject<Context>()

    val bookDownloadManager by inject<BookDownloadManager>()

    val bookListManager by inject<BookListManager>()

    val userAuthObserver by inject<UserAuthObserver>()

    val accountProvider by inject<AccountProvider>()

    val authProvider by inject<AuthProvider>()

    val activityRecognizer by inject<ActivityRecognizer>()

    /**
     * Called like a function, for example getBookCompleteStatusUseCase(bookId, status), through
     * its invoke operator.
     */
    val getBookCompleteStatusUseCase by inject<CoreGetBookCompleteStatusUseCase>()

    /**
     * Each read asks the configuration provider again, so a changed config shows up on the next
     * access.
     */
    val appTypeConfig: AppTypeConfig
        get() = appConfigurationProvider.appTypeConfig

    val appConfiguration: AppConfiguration
        get() = appConfigurationProvider.appConfiguration

    /** The book type the running app shows, as its requests and stored counts name it. */
    val aType: Int
        get() = appTypeConfig.aCurrentType

    override fun isRelease(): Boolean = coreDependencyProvider.isRelease()

    /**
     * Kotlin would give this property's JVM getter the name isRelease(), which clashes with the
     * function above, so the getter is renamed for Java callers.
     */
    @get:JvmName("getIsRelease")
    val isRelease: Boolean get() = isRelease()

    override fun isDebugMegafonUserActive(): Boolean =
        coreDependencyProvider.isDebugMegafonUserActive()

    override fun getPreferences(name: String, mode: Int): SharedPreferences =
        coreDependencyProvider.getPreferences(name, mode)

    override fun getBelverex(preferences: BaseLTPreferences): Belverex? =
        coreDependencyProvider.getBelverex(preferences)

    override fun saveBelverex(belverex: Belverex, preferences: LTPreferences) =
        coreDependencyProvider.saveBelverex(belverex, preferences)

    override val defaultDarkThemeValue: Int
        get() = coreDependencyProvider.defaultDarkThemeValue

    override val subscriptionMegafonPartnerName: String
        get() = coreDependencyProvider.subscriptionMegafonPartnerName

    override val defaultLang: String
        get() = coreDependencyProvider.defaultLang

    override val defaultLangIso: String
        get() = coreDependencyProvider.defaultLangIso

    override val baseDomain: String
        get() = coreDependencyProvider.baseDomain

    override val randUuid: String
        get() = coreDependencyProvider.randUuid

    /**
     * Forwarded as is; this class does no checks of its own before the provider acts.
     */
    override fun removeBookFromUserLibraryIfNecessary(bookInfoDomain: BookInfoDomain) {
        coreDependencyProvider.removeBookFromUserLibraryIfNecessary(bookInfoDomain)
    }

    override val coverPointer: String
        get() = coreDependencyProvider.coverPointer

    override val ofertaUrl: String
        get() = coreDependencyProvider.ofertaUrl

    override val privacyPolicyUrl: String
        get() = coreDependencyProvider.privacyPolicyUrl
}

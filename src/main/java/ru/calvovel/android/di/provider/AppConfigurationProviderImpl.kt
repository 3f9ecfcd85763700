/*
 * Supplies app-wide configuration to the Koin graph: store, application id, version strings and
 * code, build type, app type codes, e-ink detection and the flavor-based AppConfiguration. Most
 * values are fixed text. appConfiguration and the e-ink use case resolve lazily on first use, and
 * appTypeConfig is rebuilt from LitresApp on every read.
 */
package ru.calvovel.android.di.provider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.BuildConfig
import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.configs.AppTypeConfig
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.di.app.getCurrentStore
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.eink.IsEinkDeviceUseCase

internal class AppConfigurationProviderImpl : AppConfigurationProvider, KoinComponent {
    /**
     * Koin's inject() resolves the use case only on the first isEink read, not when this provider
     * is constructed.
     */
    private val einkUseCaseLazy: Lazy<IsEinkDeviceUseCase> = inject()

    /**
     * Computed once, on the first read of appConfiguration; an unknown flavor makes that read
     * throw, not the construction of the provider.
     */
    private val appConfigurationLazy = lazy {
        BuildConfig.FLAVOR.let(::getAppConfigurationFromBuildConfig)
    }

    override val appStore: AppStore = getCurrentStore("gp")

    override fun appId(): String = "ru.calvovel.android.audio"

    override val releaseVersion: String
        get() = "3.163.1"

    override val versionName: String
        get() = "3.163.1(1)-gp"

    override val versionCode: Int
        get() = 726090301

    override val isBenchmark: Boolean
        get() = "release".contains("benchmark")

    override val appTypeConfig: AppTypeConfig
        get() {
            // A new AppTypeConfig is built on every read, so it reflects whatever LitresApp
            // reports at that moment; 1, 2 and -1 are the fixed e-book, audiobook and none codes.
            val appTypeForApp = LitresApp.getATypeForApp()
            val allTypesForApp = LitresApp.getAllTypesForApp()
            return AppTypeConfig(
                aTypeEBook = 1,
                aTypeAudioBook = 2,
                aTypeNone = -1,
                aCurrentType = appTypeForApp,
                aCurrentTypesArray = allTypesForApp
            )
        }

    override val appConfiguration: AppConfiguration
        get() = appConfigurationLazy.value

    /**
     * Only the use case instance is cached; it is invoked again on every read, so the result can
     * change between reads.
     */
    override val isEink: Boolean
        get() = einkUseCaseLazy.value.invoke()

    /**
     * True exactly when isNotReleaseBuildType() reports false.
     */
    override fun isRelease(): Boolean = isNotReleaseBuildType().not()

    // Benchmark builds have no matching BuildType entry and fall back to Release
    override fun buildType(): BuildType =
        BuildType.entries.find { it.name.equals("release", ignoreCase = true) }
            ?: if (isBenchmark) BuildType.Release else throw NoSuchElementException("Unknown build type; release")

    override fun shouldCheckDatabaseMigration(): Boolean = false
}

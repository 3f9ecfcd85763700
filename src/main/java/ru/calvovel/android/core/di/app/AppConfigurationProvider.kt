/*
 * Exposes the build's app configuration, store, type config, version data and device flags, plus
 * build type and app id queries.
 */
package ru.calvovel.android.core.di.app

import ru.calvovel.android.core.configs.AppTypeConfig

interface AppConfigurationProvider {
    val appConfiguration: AppConfiguration

    /**
     * Defaults to returning the property. JvmName renames it on the JVM so it doesn't clash with
     * the property's own getAppConfiguration getter, and the suppression allows JvmName on an
     * interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("appConfigurationFn")
    fun getAppConfiguration(): AppConfiguration = appConfiguration

    val appStore: AppStore

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("appStoreFn")
    fun getAppStore(): AppStore = appStore
    val appTypeConfig: AppTypeConfig
    val versionCode: Int
    val versionName: String
    val releaseVersion: String
    val isEink: Boolean
    val isBenchmark: Boolean

    fun buildType(): BuildType

    /** Use buildType() method */
    @Deprecated(
        message = "Use buildType()",
        replaceWith = ReplaceWith("buildType() == BuildType.Release")
    )
    fun isRelease(): Boolean

    fun appId(): String

    fun shouldCheckDatabaseMigration(): Boolean

    /** The shelves are refreshed during the splash start, on the shelves flow that this build has. */
    fun isNewFlowShelvesOn(): Boolean = true
}

/*
 * Chooses which InAppUpdateManager implementation Koin hands out. Release builds, and any build
 * where a stored QA preference turns the feature on, get a real manager; all others get a stub.
 * Among real managers, RuStore builds and users with the GpToRuStoreInAppUpdate A/B test enabled
 * get the RuStore-backed one, and everyone else gets the Google Play one. Each real manager wraps
 * its store SDK's update manager, created from the application, together with the callback, logger
 * and reset use case resolved from the scope.
 */
package ru.calvovel.android.inappupdate.domain.di

import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerGoogleImpl
import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerRuStoreImpl
import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerStubImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.rustore.sdk.appupdate.manager.factory.RuStoreAppUpdateManagerFactory

/**
 * It is an extension on Scope so it can be called inside a Koin definition, where get() and
 * androidApplication() resolve from that scope.
 */
fun Scope.provideInAppUpdateManagerImpl(): InAppUpdateManager {
    val appConfigurationProvider: AppConfigurationProvider = get()
    val ltPreferences = get<LTPreferences>()

    val isRelease = appConfigurationProvider.buildType() == BuildType.Release
    val abTestService = get<AbTestService>()
    val isRuStoreBuild = appConfigurationProvider.getAppStore() == AppStore.RUSTORE

    // This defaults to false, so without the stored flag every non-release build falls back to the
    // stub.
    val isInAppUpdateForQaBuildEnabled =
        ltPreferences.getBoolean(
            "ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED",
            false,
        )
    // This is evaluated on every build, even when its result goes unused, for example on a
    // non-release build with the QA flag off.
    val isGpToRuStoreInAppUpdateEnabled =
        abTestService.isFeatureEnabled(ABTest.GpToRuStoreInAppUpdate)

    return when {
        isRelease || isInAppUpdateForQaBuildEnabled -> {
            when {
                // A Google Play build that is in the A/B test still takes this branch and uses the
                // RuStore SDK.
                isRuStoreBuild || isGpToRuStoreInAppUpdateEnabled -> {
                    val appUpdateManager =
                        RuStoreAppUpdateManagerFactory.create(androidApplication())
                    val callback = get<InAppUpdateManager.Callback>()
                    val logger = get<Logger>()
                    val resetUpdateSettings = get<ResetInAppUpdateSettingsUseCase>()
                    InAppUpdateManagerRuStoreImpl(
                        appUpdateManager,
                        callback,
                        logger,
                        resetUpdateSettings,
                    )
                }

                else -> {
                    val appUpdateManager = AppUpdateManagerFactory.create(androidApplication())
                    val callback = get<InAppUpdateManager.Callback>()
                    val logger = get<Logger>()
                    val resetUpdateSettings = get<ResetInAppUpdateSettingsUseCase>()
                    // Only the Google branch needs the current activity provider.
                    val currentActivityProvider = get<CurrentActivityProvider>()
                    InAppUpdateManagerGoogleImpl(
                        appUpdateManager,
                        callback,
                        logger,
                        resetUpdateSettings,
                        currentActivityProvider,
                    )
                }
            }
        }

        else -> InAppUpdateManagerStubImpl()
    }
}

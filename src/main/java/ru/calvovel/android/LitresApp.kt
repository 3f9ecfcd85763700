/*
 * Sets up the process-wide application object. onKoinStartup supplies the dependency
 * configuration. onCreate starts logging, Flipper and Firebase in every process, then does the
 * rest only when the running process is the main one. There it enables the splash alias, installs
 * the crash handler and registers lifecycle observers, including this object itself; it starts
 * SDKs partly on the main thread and partly in applicationScope on Dispatchers.IO, then marks
 * main-process init as done. The lifecycle callbacks count started activities, and when the last
 * one stops, close tracking and a silent update attempt run. The companion holds the static
 * instance and the replaceable applicationScope, and maps the build configuration to numeric app
 * types.
 */
package ru.calvovel.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.backup.BackupManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeRuntimeApi
import androidx.core.content.ContextCompat
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.media3.common.util.UnstableApi
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vk.id.VKID
import java.util.Locale
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androix.startup.KoinStartup
import org.koin.dsl.KoinConfiguration
import ru.calvovel.android.abtesthub.AbTestServiceInitializer
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.appmetricanalytics.AppMetricaInitializer
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.darkmode.data.BaseLTDarkThemeRepository
import ru.calvovel.android.datasource.DebugCrashDataStore
import ru.calvovel.android.di.StartDiInitializer
import ru.calvovel.android.di.provider.getAppConfigurationFromBuildConfig
import ru.calvovel.android.flipperdebug.FlipperHelper
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.logger.LoggerUtils
import ru.calvovel.android.notifications.NotificationChannelManager
import ru.calvovel.android.notifications.inapp.InAppNotificationManager
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainSplashAlias
import ru.calvovel.android.utils.UiUtils
import ru.calvovel.android.utils.subscribers.ContentLanguageChangeGlobalAction
import ru.calvovel.android.utils.subscribers.OnDomainChangeGlobalAction
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.setAlertStyle

/**
 * The lifecycle callbacks implemented here fire only after onCreate registers this object, which
 * happens in the main process alone. Configuration.Provider lets WorkManager take its setup from
 * workManagerConfiguration.
 */
class LitresApp :
    Application(),
    Application.ActivityLifecycleCallbacks,
    KoinStartup,
    Configuration.Provider {

    /**
     * Every by inject field is a lazy lookup: nothing is resolved until first read, so that first
     * read has to come after Koin has started with the configuration from onKoinStartup.
     */
    private val darkThemeRepository by inject<BaseLTDarkThemeRepository>()
    internal val appConfigurationProvider by inject<AppConfigurationProvider>()
    private val galvenorPushService by inject<GalvenorPushService>()
    private val sentryInitializer: SentryInitializer by inject()
    private val mainProcessInitStatus: IsLitresAppFullyInitializedInMainProcess by inject()
    private val diInitializer: DiInitializer by inject()
    /**
     * Taken when the object is constructed, before onCreate runs; the MeasureAppTime logs for "до
     * onCreate" and the total app time are measured from it.
     */
    private val creationTime = System.currentTimeMillis()

    @Deprecated(
        "Используй CurrentActivityProvider",
        ReplaceWith(
            "currentActivityProvider.provide()",
            "ru.calvovel.android.providers"
        )
    )
    var currentActivity: AppCompatActivity? = null
    internal lateinit var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler

    /**
     * Wall-clock time at which the started-activity count last rose from zero; it is passed to
     * trackAppClose when the count falls back to zero.
     */
    private var foregroundStartTime: Long = 0
    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means none is
     * started.
     */
    private var startedActivityCount: Long = 0
    var isMainActivityStarted = false
        private set

    /**
     * Held only in memory, so every new process starts again at -1.
     */
    var profileSavedIndex = DEFAULT_PROFILE_SAVED_INDEX
        private set

    internal val logger by inject<Logger>()
    internal val debugCrashDataStore: DebugCrashDataStore by inject()

    private val inAppUpdateManager by inject<InAppUpdateManager>()
    private val abTestServiceInitializer by inject<AbTestServiceInitializer>()
    private val appMetricaInitializer: AppMetricaInitializer by inject()
    private val requiredGetUserUseCase: RequiredGetUserUseCase by inject()

    /**
     * Galvenor workers are built by its own factory inside a delegating factory. The default
     * process name ties WorkManager to the main process.
     */
    override val workManagerConfiguration: Configuration
        get() {
            // A fresh factory and configuration are built on every read of this property.
            val workerFactoryDelegate = DelegatingWorkerFactory()
            workerFactoryDelegate.addFactory(Galvenor.galvenorWorkerFactory)
            return Configuration.Builder()
                .setMinimumLoggingLevel(Log.ERROR)
                .setDefaultProcessName(packageName)
                .setWorkerFactory(workerFactoryDelegate)
                .build()
        }

    /**
     * Called on Dispatchers.IO from onCreate. When isLitresGlobal is true, neither the VK ID nor
     * the Odnoklassniki SDK is initialized, so code using them cannot assume they exist.
     */
    private fun setupSocNets(configuration: AppConfiguration) {
        if (!configuration.isLitresGlobal) {
            VKID.init(this)
            Odnoklassniki.createInstance(
                this, getString(R.string.ok_app_id), getString(R.string.ok_app_public)
            ).setAlertStyle(R.style.OkAlertDialogCustom)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // HiddenActivity is matched by exact class, so a subclass of it would still be logged; the
        // same check guards the other log callbacks.
        if (activity::class.java != HiddenActivity::class.java) {
            logger.i("Activity created: $activity, have saved state: ${savedInstanceState != null}")
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity::class.java != HiddenActivity::class.java) {
            logger.i("Activity destroyed: $activity")
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity::class.java != HiddenActivity::class.java) {
            logger.i("Activity saved his state: $activity, bundle size: ${outState.size()}")
        }
    }

    /**
     * Example: splash starts (0 to 1, time recorded), main starts (1 to 2), splash stops (2 to 1),
     * main stops (1 to 0), and the background work in onActivityStopped runs once.
     */
    override fun onActivityStarted(activity: Activity) {
        if (startedActivityCount == 0L) {
            if (activity is SplashActivity) {
                // Measured from creationTime, so only the first foreground session gives a startup
                // figure; any later session that begins with SplashActivity logs again with a
                // larger value.
                Log.d("MeasureAppTime", "App total time: ${System.currentTimeMillis() - creationTime}")
            }
            foregroundStartTime = System.currentTimeMillis()
        }
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0L && diInitializer.isDiInitialized()) {
            InAppNotificationManager.trackAppClose(
                foregroundStartTime, this, appConfigurationProvider.appConfiguration,
                appConfigurationProvider.buildType().isDebuggable
            )
            inAppUpdateManager.trySilentUpdate()
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // adjustFontScale gets a copy, so whatever it does to its argument leaves newConfig as the
        // system passed it to super.
        val configuration = android.content.res.Configuration(newConfig)
        UiUtils.adjustFontScale(applicationContext, configuration)
    }

    /**
     * Logger, Flipper and Firebase are set up in every process of the app; everything after the
     * process check runs only in the main one. Each step is wrapped in measureTimedValue and its
     * duration logged under MeasureAppTime.
     */
    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()
        Log.d("MeasureAppTime", "до onCreate: ${System.currentTimeMillis() - creationTime}")
        // Set first so getInstance works in every process from here on; a call before this point
        // fails in requireNotNull.
        instance = this

        // Инициализация логгера почти сразу
        TimeSource.Monotonic.measureTimedValue { LoggerUtils.initLog(this@LitresApp) }.let {
            logger.i("MeasureAppTime", "init logger config: ${it.duration.inWholeMilliseconds}")
        }

        TimeSource.Monotonic.measureTimedValue { FlipperHelper.initFlipper(this, listOf("LTPreferences")) }.let {
            logger.i("MeasureAppTime", "init flipper: ${it.duration.inWholeMilliseconds}")
        }

        TimeSource.Monotonic.measureTimedValue {
            FirebaseApp.initializeApp(this)
            // activate applies remote config values fetched earlier; it does not start a new
            // fetch.
            FirebaseRemoteConfig.getInstance().activate()
        }.let {
            logger.i("MeasureAppTime", "init firebase: ${it.duration.inWholeMilliseconds}")
        }

        // Остальная инициализация выполняется только в основном процессе приложения
        val processName = packageName
        val pid = android.os.Process.myPid()
        // The main process is the one whose name equals the package name. If the system returns no
        // process list, none matches our pid, or the lookup throws, the result is false and all
        // main-process setup is skipped, including the crash handler and lifecycle callbacks.
        val isMainProcess = try {
            val activityManager = ContextCompat.getSystemService(this, ActivityManager::class.java)
            val processInfos = activityManager?.runningAppProcesses
            val allProcessNames = processInfos?.map {
                it.processName
            }
            val process = processInfos?.find { it.pid == pid }
            if (process == null) {
                logger.w("not found process for $processName | all process name list : $allProcessNames")
                false
            } else {
                (process.processName == processName)
                    .also { if (!it) logger.w("compare failed $processName and ${process.processName}") }
            }
        } catch (e: Exception) {
            logger.e(e)
            false
        }

        if (isMainProcess) {
            val appConfiguration = appConfigurationProvider.appConfiguration
            // The alias is only ever switched on here, never off. DONT_KILL_APP keeps the running
            // process alive while the component state changes.
            if (!appConfiguration.isReadFree) {
                TimeSource.Monotonic.measureTimedValue {
                    packageManager.setComponentEnabledSetting(
                        ComponentName(this, MainSplashAlias::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }.let {
                    logger.i("MeasureAppTime", "setMainAlias: ${it.duration.inWholeMilliseconds}")
                }
            }
            // Needs both a non-release build and the stored preference. Because of penaltyDeath,
            // any leaked SQLite object detected afterwards kills the process.
            if (!CoreDependencyStorage.coreDependency.isRelease && LTPreferences.getInstance().getBoolean(
                    "ru.calvovel.android.PREF_STRICT_MODE_ENABLED",
                    false
                )
            ) {
                TimeSource.Monotonic.measureTimedValue {
                    StrictMode.setVmPolicy(
                        StrictMode.VmPolicy.Builder()
                            .detectLeakedSqlLiteObjects()
                            .penaltyLog()
                            .penaltyDeath()
                            .build()
                    )
                }.let {
                    logger.i("MeasureAppTime", "setVmPolicy: ${it.duration.inWholeMilliseconds}")
                }
            }
            // Cleared before the lifecycle callbacks are registered below, so counting starts from
            // zero.
            startedActivityCount = 0
            TimeSource.Monotonic.measureTimedValue {
                // The previous handler is kept before the app handler replaces it.
                // defaultUncaughtExceptionHandler is lateinit and is set only in the main process, so
                // reading it anywhere else throws.
                defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                // Installed before the remaining main-process steps, so crashes in them already
                // reach AppCrashHandler.
                Thread.setDefaultUncaughtExceptionHandler(AppCrashHandler(this))
            }.let {
                logger.i(
                    "MeasureAppTime",
                    "setDefaultUncaughtExceptionHandler: ${it.duration.inWholeMilliseconds}"
                )
            }
            TimeSource.Monotonic.measureTimedValue {
                UiUtils.adjustFontScale(applicationContext, android.content.res.Configuration(resources.configuration))
            }.let {
                logger.i("MeasureAppTime", "adjustFontScale: ${it.duration.inWholeMilliseconds}")
            }

            // Fire-and-forget on applicationScope. onCreate does not wait for it, and onLowMemory
            // cancels it if it is still running.
            applicationScope.launch(Dispatchers.IO) {
                requiredGetUserUseCase.invoke()
            }

            applicationScope.launch(Dispatchers.IO) {
                TimeSource.Monotonic.measureTimedValue {
                    setupSocNets(appConfiguration)
                }.let {
                    logger.i("MeasureAppTime", "setupSocNets: ${it.duration.inWholeMilliseconds}")
                }
            }

            TimeSource.Monotonic.measureTimedValue {
                // Registered only in the main process; in other processes none of the activity
                // callbacks above run and startedActivityCount stays zero.
                registerActivityLifecycleCallbacks(this)
                AppCompatDelegate.setDefaultNightMode(darkThemeRepository.currentSettingsAppCompatDelegate)
                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
                ContentLanguageChangeGlobalAction.subscribe()
                OnDomainChangeGlobalAction.subscribe()
                registerActivityLifecycleCallbacks(ActivityShownObserver)
            }.let {
                logger.i("MeasureAppTime", "activity callbacks: ${it.duration.inWholeMilliseconds}")
            }

            TimeSource.Monotonic.measureTimedValue {
                val appConfiguration = appConfigurationProvider.appConfiguration
                //galvenor integration
                val galvenorEnvironment = when (appConfiguration) {
                    AppConfiguration.Litres.Rus ->
                        if (appConfigurationProvider.buildType().isRelease) "Litres.BooksAndroidAppProd" else "Litres.BooksAndroidAppTest"

                    AppConfiguration.Listen ->
                        if (appConfigurationProvider.buildType().isRelease) "Litres.ListenAndroidAppProd" else "Litres.ListenAndroidAppTest"

                    else -> null
                }
                if (galvenorEnvironment != null) {
                    val configuration =
                        GalvenorConfiguration.Builder(
                            applicationContext,
                            "api.galvenor.ru",
                            galvenorEnvironment
                        )
                            .shouldCreateCustomer(true)
                            .subscribeCustomerIfCreated(true)
                            .build()

                    Galvenor.init(this@LitresApp, configuration, listOf(galvenorPushService))
                    // Every build type other than Release logs the device UUID through android
                    // Log.
                    if (appConfigurationProvider.buildType() != BuildType.Release) {
                        Galvenor.subscribeDeviceUuid {
                            Log.d("Galvenor", "deviceUuid: $it")
                        }
                    }
                }
            }.let {
                logger.i("MeasureAppTime", "init galvenor: ${it.duration.inWholeMilliseconds}")
            }

            // AppMetrica and Sentry start in the background, while the Varioqube call between them
            // runs on the main thread and blocks onCreate.
            applicationScope.launch(Dispatchers.IO) {
                TimeSource.Monotonic.measureTimedValue {
                    appMetricaInitializer.initialize(this@LitresApp)
                }.let {
                    logger.i("MeasureAppTime", "initAppMetrica: ${it.duration.inWholeMilliseconds}")
                }
            }
            TimeSource.Monotonic.measureTimedValue {
                abTestServiceInitializer.initVarioqube(this)
            }.let {
                logger.i("MeasureAppTime", "abTestServiceInitializer.initialize: ${it.duration.inWholeMilliseconds}")
            }
            applicationScope.launch(Dispatchers.IO) {
                sentryInitializer.init(this@LitresApp)
            }
            NotificationChannelManager.createEveryoneChannels(this)
            // Выключаем диагностику стектрейсов Compose
            @kotlin.OptIn(ExperimentalComposeRuntimeApi::class)
            Composer.setDiagnosticStackTraceEnabled(false)
            // Set only after all synchronous main-process steps. Jobs launched on applicationScope
            // above may still be running when it becomes true, and outside the main process this
            // method never sets it.
            mainProcessInitStatus.setInitStatus(true)
        }
    }

    /**
     * Builds the Koin configuration from the AppConfiguration that
     * getAppConfigurationFromBuildConfig returns; the same call with the same argument backs
     * getATypeForApp and getAllTypesForApp.
     */
    override fun onKoinStartup(): KoinConfiguration {
        return StartDiInitializer.initStartDi(this, getAppConfigurationFromBuildConfig("listen"))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Cancelling stops every job launched so far, including onCreate init jobs still running.
        // Later launches go to the new MainScope, so callers must read applicationScope each time
        // rather than keep a reference.
        applicationScope.cancel("onLowMemory() called by system")
        applicationScope = MainScope()
    }

    fun requestBackup() {
        // dataChanged only tells the backup service that data changed; the system decides when the
        // backup actually runs.
        BackupManager(this).dataChanged()
    }

    fun saveIndex(index: Int) {
        // The only writer of profileSavedIndex.
        profileSavedIndex = index
    }

    fun setLocale(languageCode: String) {
        // Changes both the JVM default locale and the application Resources configuration, so
        // later default-locale formatting and resource lookups through this context follow
        // languageCode.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun setMainActivityDestroyed() {
        // These flags change only through callers of these two methods; no lifecycle callback here
        // touches them.
        isMainActivityStarted = false
    }

    fun setMainActivityStarted() {
        isMainActivityStarted = true
    }

    /** Text-only build (ReadFree): the app type serves text books only, getATypeForApp() == 1. */
    fun isReadApp(): Boolean = getATypeForApp() == 1

    /** Audio-only build (Listen): getATypeForApp() == 2. */
    fun isListenApp(): Boolean = getATypeForApp() == 2

    /** The united build (text and audio books), getATypeForApp() == -1. */
    fun isUnitedApp(): Boolean = getATypeForApp() == -1

    companion object {

        private const val DEFAULT_PROFILE_SAVED_INDEX = -1
        const val DEEP_LINK_ARRIVED_ACTION = "ru.calvovel.android.DEEP_LINK_ARRIVED"
        const val FIRST_START_PARTNER_ID = "LitresApp.FIRST_START_PARTNER_ID"
        const val FIRST_START_PARTNER_ID_PASS = "LitresApp.FIRST_START_PARTNER_ID_PASS"

        /**
         * isListen is tested before isReadFree, so a configuration with both true yields 2, and
         * one with neither yields -1.
         */
        @JvmStatic
        fun getATypeForApp(): Int =
            getAppConfigurationFromBuildConfig("listen").let { configuration ->
                when {
                    configuration.isListen -> {
                        2
                    }

                    configuration.isReadFree -> {
                        1
                    }

                    else -> {
                        -1
                    }
                }
            }

        /**
         * The same precedence as getATypeForApp. Listen yields three values, starting with its
         * getATypeForApp value 2.
         */
        @JvmStatic
        fun getAllTypesForApp(): List<Int> =
            getAppConfigurationFromBuildConfig("listen").let { configuration ->
                when {
                    // Read and united builds return a single element, equal to their
                    // getATypeForApp result.
                    configuration.isListen -> {
                        listOf(2, 11, 10)
                    }

                    configuration.isReadFree -> {
                        listOf(1)
                    }

                    else -> {
                        listOf(-1)
                    }
                }
            }

        /**
         * Written in onCreate of each process and never cleared.
         */
        private var instance: LitresApp? = null

        @JvmStatic
        fun getInstance(): LitresApp = requireNotNull(instance)

        /**
         * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing child does not
         * cancel its siblings. The launches in onCreate switch to Dispatchers.IO explicitly.
         */
        var applicationScope = MainScope()
            private set
    }
}

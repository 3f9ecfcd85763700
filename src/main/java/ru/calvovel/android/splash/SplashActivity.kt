/*
 * Launch activity that keeps the system splash screen visible until the splash view model reports
 * it is finished, then routes the app to its first real screen. A DI job is started when the
 * activity is constructed. onCreate's IO coroutine waits for that job, updates the language, and
 * then switches to the UI dispatcher to wire up the view model, the dialog manager and analytics.
 * The view model's RequiredAction stream drives what happens next: a Play Services dialog, a
 * content-language dialog, or the start-app step. That step waits for data initialization and then
 * starts an intent or opens a book. The shared flags record which blocking dialog was shown, and
 * that later changes how first-session onboarding is cancelled.
 */
package ru.calvovel.android.splash

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.time.measureTimedValue
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.error.ClosedScopeException
import ru.calvovel.android.advertising.AdsUtils
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.commons.baseui.activity.PermissionActivity
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.dialogs.StartupDialog
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingReasonToCancel
import ru.calvovel.android.firstsessiononboarding.domain.usecase.CancelRefreshOnboardingUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.models.LanguageConfig
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.splash.presentation.mvvm.RequiredAction
import ru.calvovel.android.splash.presentation.mvvm.SplashViewModel
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppResult
import ru.calvovel.android.splash.providers.BookProvider
import ru.calvovel.android.splash.providers.ShortcutsProvider
import ru.calvovel.android.splash.providers.SplashDependencyProvider
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.strings.R as StringsR

/**
 * Acts both as the dialog manager's host for the SPLASH screen and as the listener for the
 * content-language dialog's select and cancel callbacks.
 */
class SplashActivity : PermissionActivity(),
    DialogManagerActivity, ChooseContentLanguageDialog.DialogListener {
    override val activityEnum = ActivityEnum.SPLASH
    override val dialogManagerViewModel: DialogManagerViewModel by viewModel()

    val logger: Logger by inject()
    private val sessionDataHolder: SessionDataHolder by inject()
    private val diInitializer: DiInitializer by inject()
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()
    private val bookProvider: BookProvider by inject()
    private val splashDependencyProvider: SplashDependencyProvider by inject()
    private val appAnalytics: AppAnalytics by inject()
    private val accountProvider: AccountProvider by inject()
    internal val analyticManager: AnalyticManager by inject()
    private val cancelRefreshOnboardingUseCase: CancelRefreshOnboardingUseCase by inject()

    private val preferences: LTPreferences by inject()
    private val appConfigurationProvider: AppConfigurationProvider by inject()
    val splashViewModel: SplashViewModel by viewModel()
    private val startAppPerformanceTrace: StartAppPerformanceTrace by inject()

    /**
     * Set to false in handleAction whenever the Play Services dialog or the language dialog is
     * shown instead of the normal startup dialogs.
     */
    private var startupDialogAllowed: Boolean = true
    private val dialogManagerActivityHelper: DialogManagerActivityHelper by inject()

    /**
     * Set when the Play Services dialog is shown; handleStartApp reads it to cancel the refresh
     * onboarding with the Google Play update reason.
     */
    private var googlePlayUpdateShown: Boolean = false

    /**
     * When non-null, onDestroy unregisters it and sets it back to null, so it is unregistered at
     * most once.
     */
    @JvmField
    var contentLanguageReceiver: BroadcastReceiver? = null
    /**
     * Stamped at the start of onCreate; onStop and handleStartApp log elapsed time against it.
     */
    private var startTimeMillis: Long = 0

    /**
     * Held so makePlayServicesAvailable can tell whether a previous Play Services dialog is still
     * showing.
     */
    internal var playServicesDialog: AlertDialog? = null

    private val shortcutsProvider: ShortcutsProvider by inject()

    /**
     * Its DI job is started from the init block at construction and joined in onCreate's coroutine
     * before any dependency-heavy work runs.
     */
    internal val splashInitJobHolder: SplashInitJobHolder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        logger.d(SPLASH_FEATURE_TAG, "onCreate $packageName")
        startTimeMillis = System.currentTimeMillis()
        // In benchmark builds no splash screen is installed. Otherwise the condition is polled and
        // keeps the splash on screen while isSplashFinish is still false.
        if (!appConfigurationProvider.isBenchmark) {
            val splashScreen = measureTimedValue {
                installSplashScreen()
            }.apply {
                logger.d(SPLASH_FEATURE_TAG, "installSplashScreen: ${this.duration.inWholeMilliseconds}")
            }
            splashScreen.value.setKeepOnScreenCondition {
                !splashViewModel.isSplashFinish.get()
            }
        }
        // installSplashScreen has to be called before super.onCreate, which is why the splash
        // setup comes first.
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; tablets keep whatever orientation the system gives them.
        if (!isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets -> insets }

        CommonDependencyStorage.commonDependencyProvider.setCurrentActivity(this)
        appAnalytics.initTrackers(accountProvider.getUser()?.userId)

        // Heavy startup runs off the main thread. The join suspends until the DI job from the init
        // block completes, and returns immediately if that job is null or already finished.
        lifecycleScope.launch(coroutineDispatcherProvider.io()) {
            splashInitJobHolder.initDiSplashJob?.join()
            startAppPerformanceTrace.startSplashDurationTrack()

            measureTimedValue {
                CommonDependencyStorage.commonDependencyProvider.updateLanguage()
            }.apply {
                logger.d(SPLASH_FEATURE_TAG, "updateLanguage: ${this.duration.inWholeMilliseconds}")
            }
            // Throws CancellationException if lifecycleScope was cancelled because the activity
            // was destroyed, so none of the UI wiring below runs for a dead activity.
            ensureActive()

            // Checked again after the suspension points because the activity may have been
            // destroyed while the language update ran.
            if (!isDestroyed && !scope.closed) {
                measureTimedValue {
                    withContext(
                        coroutineDispatcherProvider.ui(),
                        SplashActivityOnCreateClosure2x2x1(this@SplashActivity)
                    )
                }.apply {
                    logger.d(SPLASH_FEATURE_TAG, "initViewModelAndAnalytics: ${this.duration.inWholeMilliseconds}")
                }
            }

            // A null bundle means a fresh creation, so af_open is tracked once per launch and not
            // again after recreation.
            if (savedInstanceState == null) {
                analyticManager.trackEvent("af_open", emptyMap())
            }
        }
    }

    /**
     * Guards the UI-thread initialization: if the activity's DI scope was closed by destruction,
     * the ClosedScopeException is logged and swallowed instead of crashing.
     */
    internal fun initViewModelAndAnalyticsSafe() {
        try {
            initViewModelAndAnalytics()
        } catch (e: ClosedScopeException) {
            logger.d(SPLASH_FEATURE_TAG, "Scope was closed. Activity was destroyed.")
        }
    }

    override fun onDestroy() {
        logger.d(SPLASH_FEATURE_TAG, "onDestroy")

        // The helper is only notified while the DI scope is open, because a closed scope would
        // make the call fail.
        if(!scope.closed) {
            dialogManagerActivityHelper.onDestroyActivity(this)
        }

        super.onDestroy()

        contentLanguageReceiver?.let {
            unregisterReceiver(it)
            contentLanguageReceiver = null
        }
    }

    /**
     * With an empty list the language falls back to "ru" and the case is logged to Crashlytics.
     * Otherwise the first entry whose id equals "ru" ignoring case is chosen; for example ids
     * ["en", "RU"] set "RU". If no entry matches, no language is set.
     */
    override fun onCancel(languages: List<LanguageConfig>) {
        logger.d(SPLASH_FEATURE_TAG, "onCancel")
        appAnalytics.trackContentLanguagePopupCancel()

        if (languages.isEmpty()) {
            FirebaseCrashlytics.getInstance().log("domains is empty can't get domain")
            splashViewModel.setContentLanguage("ru")
        } else {
            languages.forEach {
                if (it.id.equals("ru", ignoreCase = true)) {
                    splashViewModel.setContentLanguage(it.id)
                    return
                }
            }
        }
    }

    override fun onLanguageSelect(languageConfig: LanguageConfig) {
        logger.d(SPLASH_FEATURE_TAG, "onLanguageSelect $languageConfig")
        appAnalytics.trackContentLanguagePopup(languageConfig.id)
        splashViewModel.setContentLanguage(languageConfig.id)
    }

    /**
     * Replacing the stored intent means later getIntent calls see the newest launch intent rather
     * than the one that created the activity.
     */
    override fun onNewIntent(intent: Intent) {
        logger.d(SPLASH_FEATURE_TAG, "onNewIntent $intent")
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onStart() {
        logger.d(SPLASH_FEATURE_TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        logger.d(SPLASH_FEATURE_TAG, "onStop")
        super.onStop()
        // The dialog manager helper is only notified once DI is initialized, because before that
        // the startup wiring has not run.
        if (diInitializer.isDiInitialized()) {
            dialogManagerActivityHelper.onStopActivity(this)
            logger.d("MeasureAppTime", "onStopTime: ${System.currentTimeMillis() - startTimeMillis}")
        }
    }

    private fun initViewModelAndAnalytics() {
        // Actions are only delivered while the activity is at least STARTED, so handleAction never
        // shows dialogs or starts activities from the background.
        splashViewModel.actions.observe(this, Lifecycle.State.STARTED) { action ->
            handleAction(action)
        }
        splashViewModel.setNewsSession()

        dialogManagerActivityHelper.onCreateActivity(this)

        // A missing preference counts as a first start because the default is true.
        sessionDataHolder.firstStart =
            preferences.getBoolean("LitresApp.FIRST_START_UPDATED", true)

        // onCreateActivity and onStartActivity are called back to back here, because this wiring
        // runs after the real lifecycle callbacks have already passed.
        dialogManagerActivityHelper.onStartActivity(this)

        shortcutsProvider.updateShortcuts(this)

        // The ads library is only initialized when the app configuration is read-free.
        if (appConfigurationProvider.appConfiguration.isReadFree) {
            AdsUtils.initAdsLibrary(this)
        }

        splashViewModel.prepareAnalytics()
        measureTimedValue {
            splashViewModel.prepareDataForApplication()
        }.apply {
            logger.d(SPLASH_FEATURE_TAG, "prepareDataForApplication: ${this.duration.inWholeMilliseconds}")
        }
        // The splash flow starts last, so the action observer and the prepared data are in place
        // before the first action is emitted.
        splashViewModel.startSplashFlow()
    }

    internal fun handleAction(action: RequiredAction) {
        logger.d(SPLASH_FEATURE_TAG, "handleAction $action")
        // FinishSplash continues on the IO dispatcher in a new coroutine. The two dialog actions
        // both stop the splash duration trace and suppress startup dialogs. None does nothing.
        when (action) {
            is RequiredAction.FinishSplash -> lifecycleScope.launch(
                coroutineDispatcherProvider.io(),
                block = SplashActivityHandleActionClosure(action, this)
            )
            is RequiredAction.ShowGooglePlayRequiredDialog -> {
                startupDialogAllowed = false
                googlePlayUpdateShown = true
                makePlayServicesAvailable(action.googleApiAvailability, action.resultCode)
            }
            is RequiredAction.ShowSelectLanguageDialog -> {
                startupDialogAllowed = false
                val languages = action.languages
                logger.d(SPLASH_FEATURE_TAG, "showLanguageDialog")
                dialogManagerViewModel.showDialog(StartupDialog.ChooseLanguage(languages))
                startAppPerformanceTrace.stopSplashDurationTrack()
            }
            RequiredAction.None -> {
                return
            }
        }
    }

    private fun makePlayServicesAvailable(googleApiAvailability: GoogleApiAvailability, resultCode: Int) {
        logger.d(SPLASH_FEATURE_TAG, "makePlayServicesAvailable")
        startAppPerformanceTrace.stopSplashDurationTrack()
        // Do not stack a second dialog over one that is still visible
        if (playServicesDialog?.isShowing != true) {
            val dialog = MaterialAlertDialogBuilder(this, CommonsR.style.DialogStyle)
                .setTitle(StringsR.string.gp_alert_dialog_attention)
                .setMessage(StringsR.string.gp_alert_dialog_text)
                .setPositiveButton(
                    StringsR.string.gp_alert_dialog_update,
                    PlayServicesUpdateListener(this, googleApiAvailability, resultCode)
                )
                .setNegativeButton(StringsR.string.gp_alert_dialog_ignore) { _, _ -> splashViewModel.onUpdateGoogleServicesFail() }
                .create()
                .applyEinkBackground()
            // The dialog is stored after show() so the next call can detect that it is still
            // visible.
            dialog.show()
            playServicesDialog = dialog
        }
    }

    /**
     * Opens the target of [result] once the startup data is initialized.
     */
    internal suspend fun handleStartApp(result: StartAppResult?) {
        // Suspends until the view model's data initialization is done, and only then marks the
        // first start as passed.
        splashViewModel.waitDataInitFinished()
        splashViewModel.setFirstStartPassed()

        if (googlePlayUpdateShown) {
            cancelRefreshOnboardingUseCase(
                FirstSessionOnboardingReasonToCancel.SHOWED_GOOGLE_PLAY_UPDATE_DIALOG
            )
        }

        val data = result?.intent?.data

        logger.d(SPLASH_FEATURE_TAG, "handle start app: Intent.data = $data")
        // Every book-opening result cancels the refresh onboarding with OPEN_BOOK.
        // BookFromFileProvider both opens the book and starts the result intent. A null result
        // falls back to the launch intent from the splash dependency provider.
        when (result) {
            is StartAppResult.RestoreCheckoutStateStart,
            is StartAppResult.PushRedirect,
            is StartAppResult.RegularStart,
            is StartAppResult.DeepLink.RegularDeepLink,
            is StartAppResult.DeepLink.Sber,
            is StartAppResult.OpenShortcut -> {
                // The onboarding extra is added to the intent before it is started, so the next
                // screen receives it.
                splashViewModel.putExtraIfNeedShowFirstSessionOnboarding(result.intent)
                startIntent(result.intent)
            }
            is StartAppResult.OpenBook -> {
                cancelRefreshOnboardingUseCase(FirstSessionOnboardingReasonToCancel.OPEN_BOOK)
                openBook(result.bookId)
            }
            is StartAppResult.DeepLink.BookFromFileProvider -> {
                cancelRefreshOnboardingUseCase(FirstSessionOnboardingReasonToCancel.OPEN_BOOK)
                bookProvider.openOurBookFromFileProvider(result.bookId)
                startIntent(result.intent)
            }
            is StartAppResult.DeepLink.ExternalPdfBook -> {
                cancelRefreshOnboardingUseCase(FirstSessionOnboardingReasonToCancel.OPEN_BOOK)
                bookProvider.openPdfFromDisk(result.contentUri, result.fileName)
            }
            is StartAppResult.DeepLink.ExternalEpubBook -> {
                cancelRefreshOnboardingUseCase(FirstSessionOnboardingReasonToCancel.OPEN_BOOK)
                bookProvider.openExternalEpubCustomBook(this, result.resultPath)
            }
            is StartAppResult.DeepLink.ExternalFBBook -> startIntent(result.intent)
            null -> startIntent(splashDependencyProvider.getLaunchIntent(this))
        }

        // Runs after whichever branch was taken, so onboarding analytics are resolved for every
        // result, including null.
        splashViewModel.resolveFirstSessionOnboardingAnalytics()

        Log.d("MeasureAppTime", "Splash activity total ${System.currentTimeMillis() - startTimeMillis}")
        startAppPerformanceTrace.stopSplashDurationTrack()
        // The closing step runs on the UI dispatcher after the splash trace is stopped.
        withContext(coroutineDispatcherProvider.ui(), SplashActivityHandleStartAppClosure2(this@SplashActivity))
    }

    /**
     * Lets IO coroutines start activities by hopping to the UI dispatcher for startActivity.
     */
    internal suspend fun startIntent(intent: Intent) {
        withContext(coroutineDispatcherProvider.ui()) {
            logger.d(SPLASH_FEATURE_TAG, "startIntent $intent")
            startActivity(intent)
        }
    }

    /**
     * The open-book trace brackets only the provider call. The instant-open flag is written after
     * the book has been opened.
     */
    private suspend fun openBook(bookId: Long) {
        startAppPerformanceTrace.startOpenBookDurationTrack()
        bookProvider.openBook(this@SplashActivity, bookId)
        startAppPerformanceTrace.stopOpenBookDurationTrack()
        preferences.putBoolean("ru.calvovel.android.reader.open.instant", true)
    }

    companion object {
        const val PLAY_SERVICES_REQUEST_CODE = 1222
        const val SPLASH_FEATURE_TAG = "splash"
    }

    /**
     * Activity result launchers have to be registered before the activity is started, so
     * registering in a property initializer at construction time meets that rule.
     */
    @JvmField
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            SplashGoogleServicesCallback(this)
        )

    /**
     * Runs at construction, before onCreate, so the DI job is already in progress when onCreate's
     * coroutine joins it.
     */
    init {
        splashInitJobHolder.startInitDiSplashJob()
    }
}

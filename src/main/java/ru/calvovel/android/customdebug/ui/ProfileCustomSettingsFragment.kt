package ru.calvovel.android.customdebug.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.databinding.FragmentProfileCustomSettingsBinding
import ru.calvovel.android.customdebug.di.navigation
import ru.calvovel.android.customdebug.navigation.DebugNavigator
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository

/**
 * Debug-only screen whose switches write straight to LTPreferences, so each setting persists
 * across restarts and is read elsewhere under the same key string; renaming a key silently resets
 * it.
 */
class ProfileCustomSettingsFragment : BaseFragment(R.layout.fragment_profile_custom_settings) {

    companion object {
        /**
         * Release builds always get false here, whatever is stored, because the build-type check
         * short-circuits before preferences are read.
         */
        fun isMegafonUserActive() = isNotReleaseBuildType()
            && LTPreferences.getInstance()
            .getBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", false)
    }

    private var binding: FragmentProfileCustomSettingsBinding? = null

    private val navigator: DebugNavigator by inject()

    private val modules = listOf(navigation)

    private val remoteConfigRepository: DebugRemoteConfigRepository by inject()
    /**
     * Resolved at construction rather than lazily, so the Koin scope must already provide these
     * types when the fragment is instantiated.
     */
    private val sendNonFatalUseCase: SendNonFatalUseCase = getKoinScope().get()
    private val appConfigurationProvider: AppConfigurationProvider = getKoinScope().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the navigation module each time the fragment is created, which happens after the
        // eager getKoinScope().get() calls above, so those two fields cannot depend on definitions
        // in this module.
        getKoin().loadModules(modules)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding never outlives the view; every use below goes
        // through binding?. for that reason.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileCustomSettingsBinding.bind(view)
        val preferences = LTPreferences.getInstance()
        binding?.apply {
            designSystem.setOnClickListener { navigator.openDesignSystem() }
            networkSettings.setOnClickListener { navigator.openNetworkSettings(this@ProfileCustomSettingsFragment) }
            buttonDatabaseSettings.setOnClickListener { navigator.openDatabaseSettings() }
            tbMainAbCustomSettingsFragment.setOnClickListener { navigator.openBookParser() }
            buttonGenerateOtsidDeeplink.setOnClickListener { navigator.openDeeplinkGenerator(this@ProfileCustomSettingsFragment) }

            buttonOpenExperimentsScreen.setOnClickListener { navigator.openExperimentsScreen() }
            buttonDecodeUrl.setOnClickListener { navigator.openUrlDecoder() }

            buttonOpenXmlToComposeBookList.setOnClickListener {
                activity?.showToastLong(R.string.message_to_drop_cache_or_reinstall_app)
                navigator.openXmlToComposeBookList(this@ProfileCustomSettingsFragment)
            }
            buttonOpenComposeBookList.setOnClickListener { navigator.openComposeBookList() }

            // The initial state is set before the listener is attached, so restoring the stored
            // value does not write it back or trigger side effects.
            swToggleRemoteConfigDebug.isChecked = remoteConfigRepository.isDebugEnabled()
            swToggleRemoteConfigDebug.setOnCheckedChangeListener { _, isChecked ->
                remoteConfigRepository.setDebugEnabled(isChecked)
            }

            swToggleAbTests.isChecked =
                preferences.getBoolean("Profile.CustomSettings.Enabled", false)

            swToggleAbTests.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("Profile.CustomSettings.Enabled", isChecked)
            }

            // Defaults to true, unlike most switches here: with no stored value the test mode
            // counts as on.
            swTestAppodeal.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_APPODEAL_TEST_MODE", true)
            swTestAppodeal.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.PREF_APPODEAL_TEST_MODE", isChecked)
            }

            // Shares its key with isMegafonUserActive, which ignores this value in release builds.
            tbMegafonAlwaysHasPayByClick.isChecked =
                preferences.getBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", false)
            tbMegafonAlwaysHasPayByClick.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", isChecked)
                // The toast notes the status may only take effect after a purchase error.
                activity?.showToastShort("Установлен статус PayByClick $isChecked. Может подействовать только после ошибки на покупке")
            }

            buttonLogs.setOnClickListener {
                requireActivity().launchLogsActivity()
            }

            enableStrictMode.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_STRICT_MODE_ENABLED", false)
            enableStrictMode.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.PREF_STRICT_MODE_ENABLED", isChecked)
            }

            enableChangeOrientation.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_ORIENTATION_FLIP_ENABLED", false)
            enableChangeOrientation.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.PREF_ORIENTATION_FLIP_ENABLED", isChecked)
                // Applies the change to the current activity at once instead of waiting for the
                // next launch; when off, the activity's default orientation is restored.
                activity?.run {
                    if (isChecked) {
                        setCurrentOrientation()
                    } else {
                        requestedOrientation = PreferenceUtils.getDefaultOrientation(activity)
                    }
                }

            }

            enableInAppUpdateForStage.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED", false)
            enableInAppUpdateForStage.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED", isChecked)
                // Reads the value back from preferences rather than echoing isChecked, so the
                // toast shows what was actually stored.
                context?.showToastShort(
                    "In app update for stage = " +
                            preferences.getBoolean(
                                "ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED",
                                false
                            )
                )
            }

            // Hidden entirely for the isReadFree configuration; the click listener is still
            // attached but unreachable while gone.
            buttonGeneratePush.isGone = appConfigurationProvider.getAppConfiguration().isReadFree
            buttonGeneratePush.setOnClickListener {
                navigator.openPushGenerator(this@ProfileCustomSettingsFragment)
            }

            buttonCreateCrash.setOnClickListener {
                SimpleCrashTester.causeCrash()
            }

            buttonInfoNonFatal.setOnClickListener {
                sendNonFatalUseCase.send("info", SendNonFatalUseCase.TYPE_INFO, false)
            }

            buttonErrorNonFatal.setOnClickListener {
                sendNonFatalUseCase.send("error", SendNonFatalUseCase.TYPE_ERROR, false)
            }

            // The two crash-debug switches default to true when unset.
            switchRemoteCrashDebug.isChecked =
                preferences.getBoolean("ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG", true)
            switchRemoteCrashDebug.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG", isChecked)
                // Reads back with a false default, while the switch itself was initialised with a
                // true default.
                context?.toast("In remote crash debug = " + preferences.getBoolean("ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG", false))
            }

            switchAnalyticCrashDebug.isChecked =
                preferences.getBoolean("ru.calvovel.android.debug_settings.PREF_ANALYTIC_CRASH_DEBUG", true)
            switchAnalyticCrashDebug.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.debug_settings.PREF_ANALYTIC_CRASH_DEBUG", isChecked)
            }

            enableShortPeriodForReturningToAppPush.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", false)
            enableShortPeriodForReturningToAppPush.setOnCheckedChangeListener { _, isChecked ->
                preferences.put("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", isChecked)
                context?.showToastShort(R.string.toast_short_period_push)
            }

            buttonOpenFreezeSubscription.setOnClickListener { navigator.openFreezeSubscription(this@ProfileCustomSettingsFragment) }
            buttonReaderContentSettings.setOnClickListener { navigator.openReaderContentSettings() }
            // The same art id and arguments are used by the SubManage button below, so both open
            // an identical screen.
            buttonOpenUnfreezeSubscriptionTextArt.setOnClickListener {
                navigator.openUnfreezeSubscription(
                    arts = listOf("572035"),
                    isAudiobooksState = false,
                    ScreenOpenMethod.FRAGMENT
                )
            }
            // isAudiobooksState is false here as well, even though this button is labelled for the
            // audio art.
            buttonOpenUnfreezeSubscriptionAudioArt.setOnClickListener {
                navigator.openUnfreezeSubscription(
                    arts = listOf("593205"),
                    isAudiobooksState = false,
                    ScreenOpenMethod.FRAGMENT
                )
            }
            buttonOpenUnfreezeSubscriptionToken.setOnClickListener {
                // The only variant passing a token value; it goes with three art ids.
                navigator.openUnfreezeSubscription(
                    arts = listOf("649037", "358509", "337988"),
                    tokenValue = 37,
                    isAudiobooksState = false,
                    ScreenOpenMethod.FRAGMENT
                )
            }
            buttonOpenUnfreezeSubscriptionSubManage.setOnClickListener {
                navigator.openUnfreezeSubscription(
                    arts = listOf("572035"),
                    isAudiobooksState = false,
                    ScreenOpenMethod.FRAGMENT
                )
            }
        }
    }
}

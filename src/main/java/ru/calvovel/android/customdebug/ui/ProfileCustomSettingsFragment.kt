/*
 * Builds a debug settings screen whose buttons open other debug screens through DebugNavigator and
 * whose switches read and write boolean flags in LTPreferences. Each switch is set from the stored
 * value first and only then given a listener, so the initial state is never written back. Koin
 * supplies the dependencies: the navigation module is loaded in onCreate, and the navigator is
 * resolved lazily on first use from a click. The view binding lives only between onViewCreated and
 * onDestroyView. The companion lets other code read one of these flags without creating the
 * fragment.
 */
package ru.calvovel.android.customdebug.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.NonFatalType
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.databinding.FragmentProfileCustomSettingsBinding
import ru.calvovel.android.customdebug.di.navigation
import ru.calvovel.android.customdebug.navigation.DebugNavigator
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository

class ProfileCustomSettingsFragment : BaseFragment(R.layout.fragment_profile_custom_settings) {

    companion object {
        /**
         * Evaluates to true only in a non-release build and only when the flag that
         * tbMegafonAlwaysHasPayByClick writes is stored as true. Because && short-circuits,
         * release builds never read preferences here.
         */
        fun isMegafonUserActive() = isNotReleaseBuildType()
            && LTPreferences.getInstance()
            .getBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", false)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, so code outside those callbacks must
     * handle null.
     */
    internal var binding: FragmentProfileCustomSettingsBinding? = null

    /**
     * Resolved lazily by `by inject()`. Its first access happens inside a click listener, which
     * runs after onCreate has called loadModules.
     */
    val debugNavigator: DebugNavigator by inject()

    /**
     * This list is passed to loadModules each time onCreate runs.
     */
    private val modules = listOf(navigation)

    internal val remoteConfigRepository: DebugRemoteConfigRepository by inject()
    /**
     * Resolved with get() while the fragment object is being constructed, unlike the lazily
     * injected properties, so the scope must be able to provide it at that point.
     */
    private val sendNonFatalUseCase: SendNonFatalUseCase = getKoinScope().get()
    private val appConfigurationProvider: AppConfigurationProvider = getKoinScope().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the navigation module is registered before any click
        // listener can reach debugNavigator.
        getKoin().loadModules(modules)
    }

    override fun onDestroyView() {
        // Releases the view hierarchy so the fragment does not hold it while the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that the BaseFragment layout constructor argument already inflated,
        // rather than inflating a second copy.
        binding = FragmentProfileCustomSettingsBinding.bind(view)
        // Fetched once and captured by every listener below, so each toggle writes through this
        // same instance.
        val preferences = LTPreferences.getInstance()
        // The safe call only guards the type, since binding was assigned on the line above.
        binding?.apply {
            designSystem.setOnClickListener { debugNavigator.openDesignSystem() }
            networkSettings.setOnClickListener { debugNavigator.openNetworkSettings() }
            buttonDatabaseSettings.setOnClickListener { debugNavigator.openDatabaseSettings() }
            tbMainAbCustomSettingsFragment.setOnClickListener { debugNavigator.openAbTestsSettings() }
            buttonGenerateOtsidDeeplink.setOnClickListener { debugNavigator.openDeeplinkGenerator() }

            buttonOpenExperimentsScreen.setOnClickListener { debugNavigator.openExperimentalScreen() }
            buttonDecodeUrl.setOnClickListener { debugNavigator.openUrlDecoderScreen() }

            buttonOpenXmlToComposeBookList.setOnClickListener {
                // Shown with LENGTH_LONG just before navigation, so the message stays visible over
                // the screen being opened.
                Toast.makeText(requireContext(), R.string.message_to_drop_cache_or_reinstall_app, Toast.LENGTH_LONG).show()
                debugNavigator.openXmlToComposeBookList()
            }
            buttonOpenComposeBookList.setOnClickListener { debugNavigator.openComposeBookList() }

            // Assigned before the listener below is attached, so setting the initial state does
            // not call setDebugEnabled.
            swToggleRemoteConfigDebug.isChecked = remoteConfigRepository.isDebugEnabled()
            swToggleRemoteConfigDebug.setOnCheckedChangeListener { _, isChecked ->
                remoteConfigRepository.setDebugEnabled(isChecked)
            }

            // Reads with a default of false, so the switch starts off until the key has been
            // written once.
            swToggleAbTests.isChecked =
                preferences.getBoolean("Profile.CustomSettings.Enabled", false)

            swToggleAbTests.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("Profile.CustomSettings.Enabled", isChecked)
            }

            // Unlike most switches here, this one defaults to true when the key has never been
            // stored.
            swTestAppodeal.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_APPODEAL_TEST_MODE", true)
            swTestAppodeal.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.PREF_APPODEAL_TEST_MODE", isChecked)
            }

            // Uses the same key that isMegafonUserActive in the companion reads, so toggling this
            // switch changes that function's result in non-release builds.
            tbMegafonAlwaysHasPayByClick.isChecked =
                preferences.getBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", false)
            tbMegafonAlwaysHasPayByClick.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", isChecked)
                // The toast reports the new isChecked value.
                Toast.makeText(requireContext(), "Установлен статус PayByClick $isChecked. Может подействовать только после ошибки на покупке", Toast.LENGTH_SHORT).show()
            }

            buttonLogs.setOnClickListener {
                debugNavigator.openDebugLogsScreen()
            }

            // This screen only stores the flag. Any effect on strict mode depends on code that
            // reads this key.
            enableStrictMode.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_STRICT_MODE_ENABLED", false)
            enableStrictMode.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.PREF_STRICT_MODE_ENABLED", isChecked)
            }

            enableChangeOrientation.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_ORIENTATION_FLIP_ENABLED", false)
            enableChangeOrientation.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.PREF_ORIENTATION_FLIP_ENABLED", isChecked)
                // A checked switch lets the system choose the orientation, and an unchecked one
                // locks the activity to portrait. The orientation changes only when the switch is
                // toggled, not when the screen opens. The safe call skips the change if the
                // fragment is detached.
                activity?.requestedOrientation = if (isChecked) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

            }

            enableInAppUpdateForStage.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED", false)
            enableInAppUpdateForStage.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED", isChecked)
                // The toast shows the value read back from preferences after the write, not
                // isChecked itself.
                Toast.makeText(
                    requireContext(),
                    "In app update for stage = " +
                            preferences.getBoolean(
                                "ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED",
                                false
                            ),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // When the app configuration reports isReadFree as true, the push generation button is
            // hidden and takes no layout space.
            buttonGeneratePush.isGone = appConfigurationProvider.getAppConfiguration().isReadFree
            buttonGeneratePush.setOnClickListener {
                debugNavigator.openPushGenerationScreen()
            }

            buttonCreateCrash.setOnClickListener {
                // The exception is thrown from a click handler on the main thread and nothing here
                // catches it, so the app crashes.
                throw RuntimeException("Test RuntimeException")
            }

            buttonInfoNonFatal.setOnClickListener {
                // Sends the same DebugTest payload as the next button, differing only in
                // NonFatalType (INFO here, ERROR there).
                sendNonFatalUseCase(NonFatal.DebugTest("info", NonFatalType.INFO))
            }

            buttonErrorNonFatal.setOnClickListener {
                sendNonFatalUseCase(NonFatal.DebugTest("error", NonFatalType.ERROR))
            }

            // Defaults to true when unset, as the analytic crash switch below does.
            switchRemoteCrashDebug.isChecked =
                preferences.getBoolean("ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG", true)
            switchRemoteCrashDebug.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG", isChecked)
                // The value is re-read here with a default of false, but the put above has just
                // stored it, so the toast shows the value that was written.
                Toast.makeText(requireContext(), "In remote crash debug = " + preferences.getBoolean("ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG", false), Toast.LENGTH_SHORT).show()
            }

            switchAnalyticCrashDebug.isChecked =
                preferences.getBoolean("ru.calvovel.android.debug_settings.PREF_ANALYTIC_CRASH_DEBUG", true)
            switchAnalyticCrashDebug.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.debug_settings.PREF_ANALYTIC_CRASH_DEBUG", isChecked)
            }

            // Stores the flag and then shows a fixed string resource toast. The toast text does
            // not include the new value.
            enableShortPeriodForReturningToAppPush.isChecked =
                preferences.getBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", false)
            enableShortPeriodForReturningToAppPush.setOnCheckedChangeListener { _, isChecked ->
                preferences.putBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", isChecked)
                Toast.makeText(requireContext(), R.string.toast_short_period_push, Toast.LENGTH_SHORT).show()
            }

            // Each of these buttons opens its screen through the navigator with no arguments. The
            // unfreeze buttons below pass a different UnfreezeSubscriptionNavigationSource to the
            // same method.
            buttonOpenFreezeSubscription.setOnClickListener { debugNavigator.openFreezeSubscription() }
            buttonReaderContentSettings.setOnClickListener { debugNavigator.openReaderContentSettings() }
            // Each button opens the unfreeze screen for its source (text art, audio art, art by
            // token, subscription management).
            buttonOpenUnfreezeSubscriptionTextArt.setOnClickListener {
                debugNavigator.openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.TEXT_ART)
            }
            buttonOpenUnfreezeSubscriptionAudioArt.setOnClickListener {
                debugNavigator.openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.AUDIO_ART)
            }
            buttonOpenUnfreezeSubscriptionToken.setOnClickListener {
                debugNavigator.openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.ART_BY_TOKEN)
            }
            buttonOpenUnfreezeSubscriptionSubManage.setOnClickListener {
                debugNavigator.openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.SUBSCRIPTION_MANAGEMENT)
            }
        }
    }
}

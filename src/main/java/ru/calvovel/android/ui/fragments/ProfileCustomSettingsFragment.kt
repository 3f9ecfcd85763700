/*
 * Builds a debug settings screen where most switches start from a stored flag, mostly in
 * LTPreferences and one in remote config, and pass changes to a dedicated listener object.
 * onViewCreated binds the layout, sets the master custom-settings switch, and creates one switch
 * per A/B test id from ABTestHubManager inside llCustomAbSwitches. That container is visible, and
 * the override check runs, only when "Profile.CustomSettings.Enabled" is true. The A/B switches
 * and the check share the key pattern "Profile.CustomSettings.Enabled.AB_TEST.test<id>".
 * isMegafonUserActive exposes the pay-by-click debug flag to other code, but only outside release
 * builds.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import app.ui.fragments.settings.listeners.BelverexPromoToggle
import app.ui.fragments.settings.listeners.AbTestToggle
import app.ui.fragments.settings.listeners.AppodealTestModeToggle
import app.ui.fragments.settings.listeners.CustomEpubToggle
import app.ui.fragments.settings.listeners.CustomSettingsToggle
import app.ui.fragments.settings.listeners.DisableSubscriptionClickListener
import app.ui.fragments.settings.listeners.ForceEpubToggle
import app.ui.fragments.settings.listeners.GiftForSecondBookToggle
import app.ui.fragments.settings.listeners.InfiniteAnimationToggle
import app.ui.fragments.settings.listeners.LongTimeoutToggle
import app.ui.fragments.settings.listeners.MegafonPayByClickToggle
import app.ui.fragments.settings.listeners.OnboardingToggle
import app.ui.fragments.settings.listeners.PolandPaymentsToggle
import app.ui.fragments.settings.listeners.ReturnCaptchaToggle

import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.databinding.FragmentProfileCustomSettingsBinding
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.utils.UiUtils

/**
 * Custom settings fragment.
 */
class ProfileCustomSettingsFragment : BaseFragment() {

    companion object {
        /**
         * Short-circuits: in a release build the preference is never read and the result is false.
         * Otherwise a missing key counts as false.
         */
        fun isMegafonUserActive(): Boolean = isNotReleaseBuildType() &&
                LTPreferences.getInstance().getBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", false)
    }

    /**
     * Assigned in onViewCreated before addAbTestSwitches and the visibility code use it. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var llCustomAbSwitches: LinearLayout

    /**
     * Non-null only between onViewCreated and onDestroyView, so the !! uses below rely on running
     * inside that window.
     */
    private var binding: FragmentProfileCustomSettingsBinding? = null

    /**
     * The layout is inflated directly, and the binding is attached to it later in onViewCreated,
     * so this layout must match FragmentProfileCustomSettingsBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile_custom_settings, container, false)

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileCustomSettingsBinding.bind(view)
        llCustomAbSwitches = binding!!.llCustomAbTests
        val ltPreferences = LTPreferences.getInstance()
        binding!!.tbMainAbCustomSettingsFragment.apply {
            isChecked = ltPreferences.getBoolean("Profile.CustomSettings.Enabled", false)
            setOnCheckedChangeListener(CustomSettingsToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        // The per-test switches are created whatever the master flag is, so they exist but stay
        // hidden when custom settings are off.
        addAbTestSwitches()
        if (ltPreferences.getBoolean("Profile.CustomSettings.Enabled", false)) {
            llCustomAbSwitches.visibility = View.VISIBLE
            // Warnings about locally enabled tests appear only while custom settings are on.
            applyAbTestOverrides()
        } else {
            llCustomAbSwitches.visibility = View.GONE
        }
        view.findViewById<Switch>(R.id.tb_onboarding_dialog_reader_custom_settings_fragment).apply {
            // Inverted: the switch is checked while the onboarding has not yet been shown.
            isChecked = !ltPreferences.getBoolean("ru.calvovel.android.onboarding.shown", false)
            setOnCheckedChangeListener(OnboardingToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        view.findViewById<Switch>(R.id.show_blocking_custom_settings_fragment).apply {
            // Left disabled with no stored state and no listener.
            isEnabled = false
        }
        view.findViewById<Switch>(R.id.sw_return_default_captcha_for_book_downloading).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.PREF_RETURN_CAPTCHA_FOR_BOOK_DOWNLOADING", false)
            setOnCheckedChangeListener(ReturnCaptchaToggle(ltPreferences))
        }
        view.findViewById<SwitchCompat>(R.id.sw_test_appodeal).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.PREF_APPODEAL_TEST_MODE", false)
            setOnCheckedChangeListener(AppodealTestModeToggle(ltPreferences))
        }
        view.findViewById<Switch>(R.id.tb_gift_for_second_book_gift_custom_settings_fragment).apply {
            val ltRemoteConfigManager = LTRemoteConfigManager.getInstance()
            // Unlike the others, this state comes from remote config, and its listener gets no
            // preferences object.
            isChecked = ltRemoteConfigManager.getBoolean("ios_discount_for_first_purchase_active")
            setOnCheckedChangeListener(GiftForSecondBookToggle(this@ProfileCustomSettingsFragment))
        }
        binding!!.tbMegafonAlwaysHasPayByClick.apply {
            // Same key that isMegafonUserActive reads, but the switch shows the stored value
            // without the release-build check.
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", false)
            setOnCheckedChangeListener(MegafonPayByClickToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        view.findViewById<Switch>(R.id.enable_long_timeout).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.PREF_DEBUG_ENABLE_LONG_TIMEOUT", false)
            setOnCheckedChangeListener(LongTimeoutToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        view.findViewById<Switch>(R.id.enable_custom_epub).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.PREF_DEBUG_CUSTOM_EPUB", false)
            setOnCheckedChangeListener(CustomEpubToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        view.findViewById<Switch>(R.id.enable_poland_payments).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.poland_payments.shown", false)
            setOnCheckedChangeListener(PolandPaymentsToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        view.findViewById<Button>(R.id.disable_subscription_seen).apply {
            // A button rather than a switch, so it has no stored initial state.
            setOnClickListener(DisableSubscriptionClickListener(this@ProfileCustomSettingsFragment))
        }
        view.findViewById<SwitchCompat>(R.id.enable_infinite_animation_reader).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.PREF_INFINITE_READER_ANIMATIONS", false)
            setOnCheckedChangeListener(InfiniteAnimationToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        view.findViewById<SwitchCompat>(R.id.enable_force_epub).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.PREF_FORCE_EPUB_DOWNLOAD", false)
            setOnCheckedChangeListener(ForceEpubToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
        view.findViewById<SwitchCompat>(R.id.enable_belverex_promo).apply {
            isChecked = ltPreferences.getBoolean("ru.calvovel.android.PREF_FORCE_BELVEREX_PROMO", false)
            setOnCheckedChangeListener(BelverexPromoToggle(this@ProfileCustomSettingsFragment, ltPreferences))
        }
    }

    /**
     * For each known test id it checks the locally stored override. It shows one long toast for
     * each test switched on locally but absent from actualFromRemote, so several toasts can queue
     * up.
     */
    private fun applyAbTestOverrides() {
        for (ab in ABTestHubManager.getInstance().allABTests) {
            // Example: id "440" gives the key "Profile.CustomSettings.Enabled.AB_TEST.test440",
            // the same key addAbTestSwitches reads.
            val abKey = String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", String.format("test%s", ab))

            // check if the test was switched on locally
            val userChangedSetting = LTPreferences.getInstance().getBoolean(abKey, false)

            // warn when a locally enabled test is missing from the remote config values
            if (userChangedSetting && !ABTestHubManager.getInstance().actualFromRemote.contains(ab)) {
                showAbTestAttention(ab)
            }
        }
    }

    private fun addAbTestSwitches() {
        // 8 dp is converted to pixels once and used as the top margin of every generated switch,
        // including the first.
        val top = UiUtils.dpToPx(8f)
        for (testId in ABTestHubManager.getInstance().allABTests) {
            // requireView throws if there is no view; here it is called from onViewCreated, where
            // the view exists.
            Switch(requireView().context).apply {
                // The label is the id followed by its name from getStringNameAB in parentheses;
                // ids without a known name show a single space inside the parentheses.
                text = "$testId (${getStringNameAB(testId)})"
                isChecked = LTPreferences.getInstance()
                    .getBoolean(String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", String.format("test%s", testId)), false)
                setOnCheckedChangeListener(AbTestToggle(this@ProfileCustomSettingsFragment, testId))
                // Adding the switch to the LinearLayout without params gives it default
                // LinearLayout.LayoutParams. The following also block casts those to set the
                // margin; before addView, layoutParams would be null.
                llCustomAbSwitches.addView(this)
            }.also {
                (it.layoutParams as LinearLayout.LayoutParams).topMargin = top
            }
        }
    }

    /**
     * Uses a string resource formatted with the test id, shown as a long toast.
     */
    private fun showAbTestAttention(testId: String) {
        Toast.makeText(
            requireContext(),
            getString(R.string.ab_test_add_firebase_value_attention, testId),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Maps an A/B test id to a readable label; some paired ids, such as 559 and 560, share one
     * label. Any unlisted id, including an empty string, returns a single space.
     */
    fun getStringNameAB(ABCode: String): String =
        when (ABCode) {
            "440" -> "Покупки из отложенных"
            "451" -> "Новый грид"
            "551" -> "Карточка автора АА тест"
            "552" -> "Главный экран АА тест"
            "559" -> "Megafon pay by click"
            "560" -> "Megafon pay by click"
            "642" -> "Отключение откладывания при взятии фрагмента"
            "643" -> "Вывод цены библиотечных отказанных"
            "683" -> "Включить аннотацию Экзампл"
            "702" -> "Периоды  абонемента от 1 до 12"
            "703" -> "Периоды  абонемента от 1 до 12"
            "706" -> "Подробный чек"
            "707" -> "Подробный чек"
            "719" -> "Читай взять по абонементу в лэндинге"
            "720" -> "Слушай взять по абонементу в лэндинге"
            "751" -> "Новый емпти-стейт в моих книгах Cлушай"
            "752" -> "Новый емпти-стейт в моих книгах Общее приложение"
            "753" -> "Фото профиля в навигационном баре"
            "754" -> "Новый текст в поиске Слушай"
            "755" -> "Новый текст в поиске Общее приложение"
            "761" -> "Зачем читать?"
            "765" -> "Блок абонемента в подборке Общее приложение"
            "766" -> "Блок абонемента в подборке Слушай"
            "767" -> "Спасибо за покупку"
            "768" -> "Стики кнопка в карточке книги Слушай"
            "769" -> "Стики кнопка в карточке книги Общее приложение"
            "865" -> "Цены на мини-гриде с учетом тарифа абонеменета Слушай"

            "866" ->
                "Цены на мини-гриде с учетом тарифа абонеменета Общее приложение"

            else -> " "
        }
}

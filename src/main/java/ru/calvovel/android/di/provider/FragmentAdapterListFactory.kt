/*
 * Builds the ordered list of profile-screen pages, each pairing a fragment with a localized title
 * and a view id. For every page it first asks the given FragmentManager for a fragment under a
 * fixed tag and creates a new instance only when none is found, so a fragment the manager already
 * holds is reused rather than duplicated. Most pages are always added; three depend on runtime
 * checks: devices on an A/B feature flag, custom settings on a non-release build, and FAQ on the
 * current language code being "ru". The list order follows the order of the add calls.
 */
package ru.calvovel.android.di.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.audio.R
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreHostFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment
import ru.calvovel.android.news.presentation.NewNewsFragment
import ru.calvovel.android.profile.presentation.profile.ProfileFragmentAdapterModel
import ru.calvovel.android.profile.presentation.profileold.ProfileOldFragment
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment
import ru.calvovel.android.ui.fragments.BonusListFragment
import ru.calvovel.android.ui.fragments.NewsletterFragment
import ru.calvovel.android.ui.fragments.ProfileAbout
import ru.calvovel.android.ui.fragments.ProfileFAQFragment
import ru.calvovel.android.ui.fragments.SubscriptionListFragment
import ru.calvovel.android.ui.fragments.UserLibrariesFragment
import ru.calvovel.android.user.devices.presentation.UserDevicesFragment

/**
 * The A/B service is the only stored dependency; it is consulted on every getList call rather than
 * once at construction.
 */
class FragmentAdapterListFactory(
    private val abTestService: AbTestService
) {
    /**
     * Returns a new ArrayList on each call, so callers may modify it freely. Because conditional
     * pages are skipped rather than left as placeholders, positions shift with the checks: with
     * UserDevices enabled NewsletterFragment is at index 5, with it disabled it moves to index 4.
     */
    fun getList(
        context: Context,
        fragmentManager: FragmentManager
    ): ArrayList<ProfileFragmentAdapterModel> {
        val list = ArrayList<ProfileFragmentAdapterModel>()
        // Only this tag is kept in a local; every other lookup below passes its tag string inline.
        val profileTag = "ProfileOldFragment"
        // A fragment found by tag is reused as is; a newly created one is only placed in the model
        // here and is not added to the fragment manager by this method.
        val fr = fragmentManager.findFragmentByTag(profileTag) ?: ProfileOldFragment.newInstance()
        // The name and newFragment variables are reassigned for each page, so each model must be
        // added before the next lookup overwrites them.
        var name = context.getString(R.string.user_profile)
        list.add(ProfileFragmentAdapterModel(fr, name, R.id.header_content))
        var newFragment =
            fragmentManager.findFragmentByTag("BonusScoreHostFragment") ?: BonusScoreHostFragment.newInstance()
        name = context.getString(R.string.bonus_score_title)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.bonus_root_layout))
        newFragment = fragmentManager.findFragmentByTag("BonusListFragment")
            ?: BonusListFragment.newInstance()
        name = context.getString(R.string.profile_specials)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_bonuses))
        newFragment =
            fragmentManager.findFragmentByTag("NewNewsFragment") ?: NewNewsFragment()
        name = context.getString(R.string.nav_drawer_title_news)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_notifications))
        // When the UserDevices feature is off, the devices page is left out entirely, not hidden.
        if (abTestService.isFeatureEnabled(ABTest.UserDevices)) {
            newFragment =
                fragmentManager.findFragmentByTag("UserDevicesFragment") ?: UserDevicesFragment.newInstance()
            name = context.getString(R.string.profile_devices_title)
            list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_devices))
        }
        newFragment =
            fragmentManager.findFragmentByTag("NewsletterFragment") ?: NewsletterFragment.newInstance()
        name = context.getString(R.string.newsletters_label)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_newsletter))
        newFragment = fragmentManager.findFragmentByTag("UserLibrariesFragment")
            ?: UserLibrariesFragment.newInstance()
        name = context.getString(R.string.my_lib_label)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_libraries))
        // The Belverex page is created with the Profile source and a null second argument.
        newFragment = fragmentManager.findFragmentByTag("BelverexFragment") ?: BelverexFragment.newInstance(
            SourceInternal.Profile,
            null
        )
        name = context.getString(R.string.litres_subscription)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_belverex))
        // The landing page also receives the Profile source, with false as its second argument.
        newFragment = fragmentManager.findFragmentByTag("LitresSubscriptionLandingFragment")
            ?: LitresSubscriptionLandingFragment.newInstance(SourceInternal.Profile, false)
        name = context.getString(R.string.subscription_litres_landing_title)
        list.add(
            ProfileFragmentAdapterModel(
                newFragment,
                name,
                R.id.tv_new_profile_subscription_landing
            )
        )
        newFragment = fragmentManager.findFragmentByTag("SubscriptionListFragment")
            ?: SubscriptionListFragment.newInstance()
        name = context.getString(R.string.profile_subscriptions_menu_item)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_subscriptions))
        newFragment =
            fragmentManager.findFragmentByTag("ProfileAbout") ?: ProfileAbout.newInstance()
        name = context.getString(R.string.profile_about)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.new_profile_about))
        // The custom settings page exists only in non-release builds; release builds never include
        // it.
        if (isNotReleaseBuildType()) {
            newFragment = fragmentManager.findFragmentByTag("ProfileCustomSettingsFragment")
                ?: ProfileCustomSettingsFragment()
            name = context.getString(R.string.profile_custom_settings_title)
            list.add(
                ProfileFragmentAdapterModel(
                    newFragment,
                    name,
                    R.id.ll_custom_settings_profile
                )
            )
        }
        // The language code must equal "ru" exactly; any other code leaves the FAQ page out.
        if (LTLocaleHelper.getInstance().getCurrentLanguageCode() == "ru") {
            newFragment =
                fragmentManager.findFragmentByTag("ProfileFAQFragment") ?: ProfileFAQFragment()
            name = context.getString(R.string.FAQ_title)
            list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.ll_faq))
        }
        // The subscription management page is appended unconditionally and always comes last.
        newFragment = fragmentManager.findFragmentByTag("LitresSubscriptionManagementHostFragment")
            ?: LitresSubscriptionManagementHostFragment.newInstance()
        name = context.getString(R.string.subscription_manage)
        list.add(ProfileFragmentAdapterModel(newFragment, name, R.id.tv_new_subscription_management))
        return list
    }
}

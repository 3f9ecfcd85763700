/*
 * Implements profile navigation on whatever activity CurrentActivityProvider returns. Most screens
 * are wrapped in FullScreenPlaceholderFragment and pushed through runWithBaseNavigation, which
 * drops the request unless the activity is a BaseNavigation and posts the push to the UI thread.
 * Year-in-review runs a Koin-resolved scenario in the activity's lifecycle scope.
 * openFragmentPhone pushes onto a caller-supplied activity cast to MainActivity, and the
 * login-not-allowed dialog goes through LTDialogManager.
 */
package ru.calvovel.android.di.navigator

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.LoginNotAllowedDialog
import ru.calvovel.android.ui.fragments.ContentFragment
import ru.calvovel.android.ui.fragments.NewsletterFragmentListSubscription
import ru.calvovel.android.ui.fragments.ProfileChangeUserFieldFragment
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario

internal class ProfileNavigatorImpl(
    private val currentActivityProvider: CurrentActivityProvider
) : ru.calvovel.android.profile.ProfileNavigator {
    /**
     * The action gets the activity as receiver and as Context; a null or non-BaseNavigation
     * activity makes it a silent no-op, with no signal to the caller.
     */
    private fun runWithBaseNavigation(action: BaseNavigation.(Context) -> Unit) {
        when (val activity = currentActivityProvider.provide()) {
            is BaseNavigation -> activity.runOnUiThread { action(activity, activity) }
            else -> Unit
        }
    }

    override fun openEditProfile() {
        runWithBaseNavigation { context ->
            // The same title is used for the fragment arguments and the placeholder's toolbar.
            val title = context.getString(R.string.settings_account)
            pushFragment(
                FullScreenPlaceholderFragment.newInstance(
                    ProfileEditInfoFragment::class.java,
                    ContentFragment.getArguments(title),
                    R.drawable.ic_ab_back,
                    title
                )
            )
        }
    }

    override fun openYearInReview(fragmentManager: FragmentManager, sourceName: String) {
        // The story is a web page opened by the year-review scenario, in the activity's scope.
        val activity = currentActivityProvider.provide() ?: return
        // The coroutine is tied to the activity's lifecycle and is cancelled with it; the scenario
        // is resolved from Koin on each call rather than injected.
        activity.lifecycleScope.launch {
            KoinJavaComponent.get<ShowYearReviewScenario>(ShowYearReviewScenario::class.java).invoke()
        }
    }

    override fun openProfileChangeUserFieldFragment(title: String) {
        // The arguments are the title arguments plus user_field_name "descr"; user_field_value is
        // added only when a user with an about text exists, otherwise the key is absent.
        val args = ContentFragment.getArguments(title).apply {
            putString(
                "user_field_name",
                "descr"
            )
            AccountManager.getInstance().user?.userAbout?.let {
                putString("user_field_value", it)
            }
        }

        val fragment = FullScreenPlaceholderFragment.newInstance(
            ProfileChangeUserFieldFragment.newInstance().javaClass,
            args,
            R.drawable.ic_ab_back,
            title
        )

        // The fragment is built before the activity check, so it is created even when nothing gets
        // pushed.
        runWithBaseNavigation { pushFragment(fragment) }
    }

    override fun openNewsletterFragmentListSubscription(title: String) {
        val fragment = FullScreenPlaceholderFragment.newInstance(
            NewsletterFragmentListSubscription::class.java,
            null,
            R.drawable.ic_ab_back,
            title
        )

        runWithBaseNavigation { pushFragment(fragment) }
    }

    /**
     * The activity is cast to MainActivity, so any other activity throws ClassCastException; the
     * push runs on the caller's thread without runWithBaseNavigation.
     */
    override fun openFragmentPhone(
        fragment: Fragment,
        fragmentArgs: Bundle?,
        title: String,
        fragmentAdditionalArgs: Bundle?,
        activity: Activity,
    ) {
        // Bundles merge in order: title arguments, then fragmentArgs, then fragmentAdditionalArgs,
        // so a key set in both bundles ends up with the additional value.
        val args = ContentFragment.getArguments(title)
        fragmentArgs?.let { args.putAll(fragmentArgs) }
        fragmentAdditionalArgs?.let { args.putAll(fragmentAdditionalArgs) }

        // Only the fragment's class is passed, so the given instance's own arguments are not
        // carried over; only LitresSubscriptionLandingFragment gets a custom background, and the
        // others get null.
        val fullScreenFragment = FullScreenPlaceholderFragment.newInstance(
            fragment.javaClass,
            args,
            R.drawable.ic_ab_back,
            title,
            null,
            if (fragment is LitresSubscriptionLandingFragment) {
                LitresSubscriptionLandingFragment.getFullscreenFragmentBackground()
            } else null
        )

        (activity as MainActivity).pushFragment(fullScreenFragment)
    }

    override fun showLoginNotAllowedDialog() {
        // The dialog is shown through the LTDialogManager singleton, without looking up the
        // current activity.
        val loginNotAllowedDialog = LoginNotAllowedDialog.newBuilder().setIsLibraryMan().build()
        LTDialogManager.getInstance().showDialog(loginNotAllowedDialog)
    }
}

/*
 * Implements the profile module's dependency interface by forwarding each request to app-side
 * managers, the application object and the main activity. User-picture calls go to
 * LTUserPicManager, some through its shared instance and some through the injected one. Logout
 * either shows a confirmation dialog or logs out at once, depending on downloaded books and
 * account type. Activity-bound calls act only when the given activity is a MainActivity. The
 * profile index is stored on the application object, so saveIndex and getProfileSavedIndex read
 * and write the same value.
 */
package ru.calvovel.android.di.provider

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.profile.di.ProfileDependencyProvider
import ru.calvovel.android.profile.presentation.profile.ProfileFragmentAdapterModel
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.LibraryUserLogout
import ru.calvovel.android.ui.fragments.ReviewsListFragment
import ru.calvovel.android.utils.BookHelper
import rx.Emitter
import rx.Observable

class ProfileDependencyProviderImpl(
    private val userPicManager: LTUserPicManager,
    private val dialogManager: LTDialogManager,
    private val accountManager: AccountManager,
    private val authProvider: AuthProvider,
    private val fragmentAdapterListFactory: FragmentAdapterListFactory
): ProfileDependencyProvider {
    override fun cacheUserPicGlobally(resource: Bitmap, emitter: Emitter<Bitmap>) {
        LTUserPicManager.getInstance().cacheUserPicGlobally(resource, emitter)
    }

    override fun deleteUserPic(successHandler: LTCatalitClient.SuccessHandler, onErrorHandle: () -> Unit) {
        LTUserPicManager.getInstance().deleteUserPic(
            successHandler,
            onErrorHandle
        )
    }

    override fun getPicFromSocnet(socnet: SocNet): Observable<Bitmap> =
        LTUserPicManager.getInstance().getPicFromSocnet(socnet)

    override fun getUserPic(forMainTab: Boolean): Observable<Bitmap> =
        userPicManager.getUserPic(true)

    /**
     * Three outcomes: DRM books downloaded gives a dialog flagged as DRM; a library user with only
     * non-DRM downloads gives the same dialog without the flag; anything else logs out directly.
     */
    override fun profileLogout() {
        val hasDownloadedDrmBooks = BookHelper.hasDownloadedDrmBooks()
        val libraryUser = AccountManager.isLibraryUser(accountManager.user)
        // Downloaded DRM books, or a library user's downloads, need a confirmation dialog before logout
        if (hasDownloadedDrmBooks || (libraryUser && LTBookDownloadManager.hasDownloadedBooks())) {
            val dialog = LibraryUserLogout.newBuilder()
            // The DRM flag is set only in the first case, so the dialog can tell the two reasons
            // apart.
            if (hasDownloadedDrmBooks) dialog.setIsDrm(true)
            dialogManager.showDialog(dialog.build())
        } else {
            // Passes null to logout, so no callback is attached here.
            authProvider.logout(null)
        }
    }

    /**
     * The receiving screen must read these exact key strings; renaming one here silently drops
     * that flag.
     */
    override fun getArgumentsToAuthorsSubscription(): Bundle {
        val arguments = Bundle()
        arguments.putBoolean("NewsletterFragment.extras.EXTRA_KEY_NAVIGATE_SUBCSR", true)
        arguments.putString("NewsletterFragment.extras.EXTRA_KEY_NAVIGATE_SUBCSR_FROM", "Newsletter authors subscription from Deeplink")
        return arguments
    }

    /**
     * Reads the value last stored by saveIndex on the same application instance.
     */
    override fun getProfileSavedIndex(): Int = LitresApp.getInstance().profileSavedIndex

    /**
     * Any activity other than MainActivity is ignored with no error, and the fragment is not
     * shown.
     */
    override fun pushFragmentFromMain(activity: Activity, fragment: Fragment) {
        if (activity is MainActivity) {
            activity.pushFragment(fragment)
        }
    }

    override fun updateProfileMenuItem(
        activity: Activity,
        resource: Bitmap?,
        forceEmpty: Boolean
    ) {
        if (activity is MainActivity) {
            activity.updateProfileMenuItem(resource, forceEmpty)
        }
    }

    override fun saveIndex(index: Int) {
        LitresApp.getInstance().saveIndex(index)
    }

    override fun adsFreeChangeMainActivity(activity: Activity) {
        if (activity is MainActivity) {
            activity.updateBottomBannerForReadFree()
        }
    }

    /**
     * A fixed constant shared by every caller, not derived from any setting.
     */
    override fun getAnimationDelay(): Long {
        return 300L
    }

    /**
     * Reuses the last ReviewsListFragment among the children if there is one; for an empty list or
     * one without such a fragment, it creates a new instance.
     */
    override fun getReviewsListFragment(childFragments: List<Fragment>): Fragment {
        return childFragments.findLast { fragment -> fragment is ReviewsListFragment }
            ?: ReviewsListFragment.newInstance()
    }

    override fun getUserPic(): Observable<Bitmap> = userPicManager.userPic

    override fun getFragmentAdapterList(
        context: Context,
        fragmentManager: FragmentManager
    ): ArrayList<ProfileFragmentAdapterModel> {
        // The list comes straight from the injected factory; this method adds no caching.
        return fragmentAdapterListFactory.getList(context, fragmentManager)
    }
}

/*
 * Declares app-level services that the profile feature calls but does not implement. These cover
 * picture loading and caching, menu and main-activity updates, logout, fragment lists for the
 * profile adapter, and an index kept through saveIndex and getProfileSavedIndex. Pictures arrive
 * as RxJava Observables of Bitmap. cacheUserPicGlobally receives the Emitter, so the
 * implementation decides when to emit the cached bitmap.
 */
package ru.calvovel.android.profile.di

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.profile.presentation.profile.ProfileFragmentAdapterModel

import rx.Emitter
import rx.Observable

interface ProfileDependencyProvider {

    /**
     * Takes two outcome callbacks: the catalit SuccessHandler and a plain no-argument function for
     * errors.
     */
    fun deleteUserPic(successHandler: LTCatalitClient.SuccessHandler, onErrorHandle: Function0<Unit>)

    fun updateProfileMenuItem(activity: Activity, resource: Bitmap?, forceEmpty: Boolean)

    fun adsFreeChangeMainActivity(activity: Activity)

    fun getPicFromSocnet(socnet: SocNet): Observable<Bitmap>

    fun getUserPic(): Observable<Bitmap>

    fun profileLogout()

    fun getReviewsListFragment(childFragments: List<Fragment>): Fragment

    fun getProfileSavedIndex(): Int

    fun pushFragmentFromMain(activity: Activity, fragment: Fragment)

    fun cacheUserPicGlobally(resource: Bitmap, emitter: Emitter<Bitmap>)

    fun getAnimationDelay(): Long

    /**
     * Overload of getUserPic that takes a flag for the main-tab case; the version above takes no
     * argument.
     */
    fun getUserPic(forMainTab: Boolean): Observable<Bitmap>

    fun getFragmentAdapterList(context: Context, fragmentManager: FragmentManager): ArrayList<ProfileFragmentAdapterModel>

    fun getArgumentsToAuthorsSubscription(): Bundle

    fun saveIndex(index: Int)
}

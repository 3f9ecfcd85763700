/*
 * Declares what the advertising code needs from the host app: the operator subscription that
 * grants ad-free use, build flavour checks, a dialog priority, and navigation to fragments, URLs
 * and partner apps. CommonAdsUtils gets it through Koin and resolves it on first use.
 */
package ru.calvovel.android.advertising

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface AdsDependencyProvider {
    fun getAdsFreeOperatorSubscription(): OperatorSubscription?
    fun getDialogHighPriority(): Int
    fun doesUserHaveOperatorSubscription(): Boolean
    fun isHuaweiBuild(): Boolean
    fun isSamsungBuild(): Boolean
    fun showFragment(activity: Activity, fullscreenOfflineAdsFragment: Fragment)
    fun openUrl(context: Context, url: Uri)
    fun tryToOpenListen(context: Context?)
    fun tryToOpenLivelib(context: Context?)
    fun tryToOpenLitres(context: Context?)
    fun reopenBookIfNeccessary(activity: FragmentActivity?)
}

/*
 * Gives the ads module app-side actions: store-flavor checks against AppConfigurationProvider,
 * operator subscription lookups through OperatorSubscriptionHelper, URL and app launches through
 * Utils, fragment navigation, and reopening the open book in the reader. Each member delegates
 * directly. showFragment and reopenBookIfNeccessary act only for one activity type,
 * tryToOpenLivelib only for a non-null context, and otherwise they do nothing.
 */
package ru.calvovel.android.di.provider

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.calvovel.android.advertising.AdsDependencyProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.Utils

internal class AdsDependencyProviderImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val eBookLauncher: EBookLauncher
) : AdsDependencyProvider {
    override fun getDialogHighPriority(): Int = 30

    override fun getAdsFreeOperatorSubscription(): OperatorSubscription? {
        return OperatorSubscriptionHelper.getAdsFreeOperatorSubscription()
    }

    override fun showFragment(activity: Activity, fullscreenOfflineAdsFragment: Fragment) {
        // Only activities implementing BaseNavigation can push the ad fragment; for any other
        // activity it is silently not shown.
        if (activity is BaseNavigation) {
            activity.pushFragment(fullscreenOfflineAdsFragment)
        }
    }

    /**
     * Each build check compares the configured app store against a single enum value, so at most
     * one of the two can be true.
     */
    override fun isSamsungBuild(): Boolean = appConfigurationProvider.getAppStore() == AppStore.SAMSUNG

    override fun isHuaweiBuild(): Boolean  = appConfigurationProvider.getAppStore() == AppStore.HUAWEI

    override fun doesUserHaveOperatorSubscription(): Boolean =
        OperatorSubscriptionHelper.doesUserHaveOperatorSubscription("any", true, false)

    override fun openUrl(context: Context, url: Uri) {
        Utils.tryToOpenUrl(context, url)
    }

    override fun tryToOpenListen(context: Context?) {
        // Fixed link passed to Utils.tryToOpenUrl with the context as received, which may be null.
        Utils.tryToOpenUrl(context, Uri.parse("https://click.bookstore.example/1786640714/d33789b5"))
    }

    override fun tryToOpenLitres(context: Context?) {
        Utils.tryToOpenUrl(context, Uri.parse("https://click.bookstore.example/1566260005/1e22fe65"))
    }

    override fun tryToOpenLivelib(context: Context?) {
        // A null context skips the launch without any error.
        context?.let {
            Utils.runLiveLib(it)
        }
    }

    override fun reopenBookIfNeccessary(activity: FragmentActivity?) {
        // Only when the caller is the reader is the currently open book, taken from BookHelper,
        // relaunched asynchronously with a null second argument.
        if (activity is ReaderViewActivity) {
            val book = BookHelper.getBookOpen()
            eBookLauncher.openBookAsync(book, null)
        }
    }
}

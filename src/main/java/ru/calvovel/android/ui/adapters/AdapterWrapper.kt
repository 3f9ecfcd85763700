/*
 * Java-callable helpers for book list RecyclerViews. wrapAdapter wraps an adapter in
 * BookListCustomAdapterWrapper only when every configuration, subscription, language and currency
 * check passes. The header and span helpers act only when recyclerView.adapter is an
 * LTBookListRecyclerAdapter.
 */
package ru.calvovel.android.ui.adapters

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.Utils

object AdapterWrapper {

    @JvmStatic
    fun wrapAdapter(
        bookListName: String,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        appNavigatorImpl: AppNavigator
    ): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val preferences = LTPreferences.getInstance()
        val remoteConfig = LTRemoteConfigManager.getInstance()

        // When the preference is missing it counts as true, so banners are allowed unless they are
        // explicitly turned off.
        val showBanners = preferences.getBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true)

        // Starts false. The first and third lambdas below set it to true, and the second takes the
        // SubscriptionHelper active-subscription check. If none of them runs, it stays false and
        // does not block wrapping.
        var needSubscriptionBelverex = false
        SubscriptionHelper.executeSubscriptionAction({
                                                         needSubscriptionBelverex = true
                                                     }, {
                                                         needSubscriptionBelverex = SubscriptionHelper.hasActiveRostelecomSubscription()
                                                     }, {
                                                         needSubscriptionBelverex = true
                                                     }, "any")
        // Cell width passed to the wrapper: 30 on tablets and 15 otherwise.
        val rasterWidth =(if (Utils.isTablet()) 30 else 15)

        // Every condition must hold for wrapping. The list name is matched exactly and
        // case-sensitively, so only "Popular books" and "New Books" qualify. Any failed check
        // returns the adapter unchanged.
        return if (AccountDependencyStorage.accountDependency.appConfigurationProvider.appConfiguration != AppConfiguration.SCHOOL
            && showBanners
            && !needSubscriptionBelverex
            && remoteConfig.getBoolean("belverex_available")
            && isRussianContentLanguage()
            && LTCurrencyManager.getInstance().isDefaultCurrency()
            && (bookListName == "Popular books"
                    || bookListName == "New Books")) {
            BookListCustomAdapterWrapper(rasterWidth, adapter, appNavigatorImpl)
        } else {
            adapter
        }
    }

    @JvmStatic
    fun hasHeader(recyclerView: RecyclerView): Boolean {
        val adapter = recyclerView.adapter
        // Any other adapter type reports no header, and addHeaderView ignores it silently.
        return if (adapter is LTBookListRecyclerAdapter) {
            adapter.hasHeaders()
        } else false
    }

    @JvmStatic
    fun addHeaderView(recyclerView: RecyclerView, headerView: View) {
        val adapter = recyclerView.adapter
        if (adapter is LTBookListRecyclerAdapter) {
            adapter.addHeaderView(headerView)
        }
    }

    @JvmStatic
    fun getSpanSize(position: Int, recyclerView: RecyclerView, manager: GridLayoutManager): Int {
        val adapter = recyclerView.adapter
        // Headers and footers fill the whole row, and other items take one span; with spanCount 3,
        // a header gets 3. Any other adapter type throws IllegalStateException.
        return when (adapter) {
            is LTBookListRecyclerAdapter -> {
                if (adapter.isHeader(position) || adapter.isFooter(position)) {
                    manager.spanCount
                } else {
                    1
                }
            }
            else -> throw IllegalStateException("unknown adapter type")
        }
    }

    fun isRussianContentLanguage(): Boolean {
        return ContentLanguageHelper.getISO639ContentLanguage() == "rus"
    }

    /**
     * This hook and the two below have empty bodies, so calling them has no effect.
     */
    @JvmStatic
    fun onStop() {
        // NOP
    }

    @JvmStatic
    fun onStart(recyclerView: RecyclerView) {
        // NOP
    }

    @JvmStatic
    fun refresh(recyclerView: RecyclerView) {
        // NOP
    }
}

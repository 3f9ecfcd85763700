/*
 * Forwards the shared provider contract to app-wide singletons: the application object's
 * current-activity slot, the dialog manager, the locale helper, the account module's
 * social-network helper and Crashlytics. setCurrentActivity and clearReferences together maintain
 * the current-activity reference, and handleIllegalPushingFragment reads it. The view-type
 * numbers, both the raw literals and the companion constants, are shared by initRecyclerPools,
 * which caps how many views of each type a pool keeps, and by shouldIgnoreCenterViewItem. The
 * remaining members return fixed values or build a fresh object on each call.
 */
package ru.calvovel.android.di.provider

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.module.Module
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.baseui.extended.ExtendedUi
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.di.getLifecycleDependedModules
import ru.calvovel.android.news.presentation.NewNewsListAdapter
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.extended.ExtendedUiImpl

/**
 * Common dependency provider implementation
 */
class CommonDependencyProviderImpl : CommonDependencyProvider {

    override fun provideLifecycleDependedModules(
        activity: AppCompatActivity,
        activityName: String
    ): List<Module> = getLifecycleDependedModules(activity, activityName)

    /**
     * Returns the socNetHelper's boolean unchanged, so whether a result counts as handled is
     * decided entirely by that helper.
     */
    override fun handleBaseActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return AccountDependencyStorage.accountDependency.socNetHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun updateLanguage() {
        LTLocaleHelper.getInstance().updateLanguage()
    }

    /**
     * onDialogOpen, onDialogClose and updateCurrentDialog all go through
     * LTDialogManager.getInstance(), so their effect depends on the state that manager keeps
     * between calls.
     */
    override fun onDialogClose() {
        LTDialogManager.getInstance().onDialogClose()
    }

    override fun onDialogOpen() {
        LTDialogManager.getInstance().onDialogOpen()
    }

    // Returns false for the listed view types, true for any other
    override fun shouldIgnoreCenterViewItem(viewType: Int): Boolean {
        // Worked cases: viewType 10 matches none of the exclusions and yields true, while 33
        // (VIEW_TYPE_SEQUENCE) yields false. VIEW_TYPE_SPOILER (66) is not listed, so it yields
        // true even though initRecyclerPools configures it.
        return viewType != 3 &&
                viewType != 4 &&
                viewType != 5 &&
                viewType != 6 &&
                viewType != 7 &&
                viewType != 8 &&
                viewType != 9 &&
                viewType != 11 &&
                viewType != 12 &&
                viewType != 13 &&
                viewType != 16 &&
                viewType != NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_TODAY.id &&
                viewType != NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_YESTERDAY.id &&
                viewType != NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_LAST_WEEK.id &&
                viewType != NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_NEWS.id &&
                viewType != NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_LAST_MONTH.id &&
                viewType != VIEW_TYPE_SEQUENCE &&
                viewType != VIEW_TYPE_AUTHOR &&
                viewType != VIEW_TYPE_GENRE &&
                viewType != VIEW_TYPE_TAG &&
                viewType != VIEW_TYPE_COLLECTION &&
                viewType != VIEW_TYPE_BOOK &&
                viewType != VIEW_TYPE_BOOK_NEW &&
                viewType != VIEW_TYPE_BOOK_WITH_REDIRECT &&
                viewType != VIEW_TYPE_GENRE_WITH_COVERS &&
                viewType != 15
    }

    override fun getCurrentSubscription(
        subscriptions: List<OperatorSubscription>,
        wantedDomain: String?
    ): OperatorSubscription? {
        // The literal "any" is passed through unchanged as the helper's middle argument. A null
        // wantedDomain is forwarded as is, and the result is null when the helper finds no match.
        return OperatorSubscriptionHelper.getFirstActualOperatorSubscription(subscriptions, "any", wantedDomain)
    }

    override fun setCurrentActivity(activity: AppCompatActivity) {
        // The write is skipped when the same activity is already recorded, so calling this
        // repeatedly for one activity leaves the field untouched.
        val currentActivity = LitresApp.getInstance().currentActivity
        if (currentActivity != null && currentActivity == activity) {
            return
        }
        LitresApp.getInstance().currentActivity = activity
    }

    /**
     * The reference is cleared only when the given activity is the one recorded. This way a late
     * call from an older activity does not erase a newer activity that has already been set as
     * current.
     */
    override fun clearReferences(baseActivity: AppCompatActivity) {
        val currentActivity = LitresApp.getInstance().currentActivity
        if (currentActivity != null && baseActivity == currentActivity) {
            LitresApp.getInstance().currentActivity = null
        }
    }

    override fun initRecyclerPools(
        booklistRecyclerViewPool: RecyclerView.RecycledViewPool,
        searchBooklistRecyclerViewPool: RecyclerView.RecycledViewPool,
        sequencesRecyclerViewPool: RecyclerView.RecycledViewPool
    ) {
        // setMaxRecycledViews caps how many scrapped holders of one view type a pool keeps. A cap
        // only takes effect if the adapter reports exactly the same int as its view type.
        sequencesRecyclerViewPool.setMaxRecycledViews(
            6,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        // View types 0 and 1 in the booklist pool are capped at 3. Every other type configured
        // here uses BaseActivity.MAX_RECYCLED_VIEWS.
        booklistRecyclerViewPool.setMaxRecycledViews(
            0,
            3
        )
        booklistRecyclerViewPool.setMaxRecycledViews(1, 3)
        booklistRecyclerViewPool.setMaxRecycledViews(
            3,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        booklistRecyclerViewPool.setMaxRecycledViews(
            4,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        booklistRecyclerViewPool.setMaxRecycledViews(
            5,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        booklistRecyclerViewPool.setMaxRecycledViews(
            8,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        booklistRecyclerViewPool.setMaxRecycledViews(
            12,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        searchBooklistRecyclerViewPool.setMaxRecycledViews(
            VIEW_TYPE_SEQUENCE,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        searchBooklistRecyclerViewPool.setMaxRecycledViews(VIEW_TYPE_AUTHOR, BaseActivity.MAX_RECYCLED_VIEWS)
        searchBooklistRecyclerViewPool.setMaxRecycledViews(VIEW_TYPE_SPOILER, BaseActivity.MAX_RECYCLED_VIEWS)
        searchBooklistRecyclerViewPool.setMaxRecycledViews(VIEW_TYPE_GENRE, BaseActivity.MAX_RECYCLED_VIEWS)
        searchBooklistRecyclerViewPool.setMaxRecycledViews(VIEW_TYPE_TAG, BaseActivity.MAX_RECYCLED_VIEWS)
        searchBooklistRecyclerViewPool.setMaxRecycledViews(VIEW_TYPE_COLLECTION, BaseActivity.MAX_RECYCLED_VIEWS)
        searchBooklistRecyclerViewPool.setMaxRecycledViews(VIEW_TYPE_BOOK, BaseActivity.MAX_RECYCLED_VIEWS)
        searchBooklistRecyclerViewPool.setMaxRecycledViews(VIEW_TYPE_BOOK_NEW, BaseActivity.MAX_RECYCLED_VIEWS)
        booklistRecyclerViewPool.setMaxRecycledViews(
            16,
            BaseActivity.MAX_RECYCLED_VIEWS
        )
        // For this view type the key is the TilesBookItem class hash code rather than a constant,
        // so this cap matches only an adapter that returns that same hash as its view type.
        booklistRecyclerViewPool.setMaxRecycledViews(
            TilesBookItem::class.java.hashCode(),
            BaseActivity.MAX_RECYCLED_VIEWS
        )
    }

    /**
     * A new ExtendedUiImpl is built on every call, so separate callers never share one instance
     * through this method.
     */
    override fun provideExtendedUi(): ExtendedUi {
        return ExtendedUiImpl()
    }

    override fun updateCurrentDialog(dialog: BaseDialogFragment) {
        LTDialogManager.getInstance().updateCurrentDialog(dialog)
    }

    override fun getDefaultDialogPriority(): Int = 25

    override fun getBaseDialogErrorTextViewId(): Int = R.id.error_text_message

    override fun handleIllegalPushingFragment(fragment: Fragment) {
        // The custom keys are set before recordException so they are attached to this non-fatal
        // report; the activity key records the app's current activity.
        FirebaseCrashlytics.getInstance().setCustomKey("info", "FRAGMENT:$fragment")
        // Kotlin string concatenation turns a missing current activity into the text
        // "ACTIVITY:null", so the key is still set when no activity is recorded.
        FirebaseCrashlytics.getInstance().setCustomKey("info_code", "ACTIVITY:" + LitresApp.getInstance().currentActivity)
        FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
        // The exception is recorded as a non-fatal report rather than thrown, so execution
        // continues after an illegal fragment push.
        FirebaseCrashlytics.getInstance()
            .recordException(UnsupportedOperationException("Method not overrode or calling from wrong activity"))
    }

    override fun getAppCompatDelegateWrapper(appCompatDelegate: AppCompatDelegate): AppCompatDelegate {
        // Each call wraps the given delegate in a new BaseContextWrappingDelegate.
        return BaseContextWrappingDelegate(appCompatDelegate)
    }

    companion object {
        /**
         * These ids share a number space with the raw literals used above (3 to 16) and with
         * NewNewsListAdapter's ids. Two kinds of item reusing one number would share a pool cap
         * and a center-item decision.
         */
        const val VIEW_TYPE_SEQUENCE = 33
        const val VIEW_TYPE_AUTHOR = 55
        const val VIEW_TYPE_SPOILER = 66
        const val VIEW_TYPE_GENRE = 77
        const val VIEW_TYPE_TAG = 88
        const val VIEW_TYPE_COLLECTION = 99
        const val VIEW_TYPE_BOOK = 23
        const val VIEW_TYPE_BOOK_NEW = 25
        const val VIEW_TYPE_BOOK_WITH_REDIRECT = 24
        const val VIEW_TYPE_GENRE_WITH_COVERS = 102
    }
}

/*
 * Gathers app-level hooks that shared base UI code calls into: activity result handling, tracking
 * of the current activity and dialog, language updates, dialog defaults, subscription lookup, Koin
 * modules bound to an activity, and RecyclerView pool setup. It lets the commons module reach app
 * behaviour through one interface.
 */
package ru.calvovel.android.commons.di

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.module.Module
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.baseui.extended.ExtendedUi
import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface CommonDependencyProvider {
    fun handleBaseActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun clearReferences(baseActivity: AppCompatActivity)
    fun handleIllegalPushingFragment(fragment: Fragment)
    fun setCurrentActivity(activity: AppCompatActivity)
    fun updateCurrentDialog(dialog: BaseDialogFragment)
    fun onDialogOpen()
    fun onDialogClose()
    fun updateLanguage()
    fun provideExtendedUi(): ExtendedUi
    fun getDefaultDialogPriority(): Int
    fun getBaseDialogErrorTextViewId(): Int
    fun getAppCompatDelegateWrapper(appCompatDelegate: AppCompatDelegate): AppCompatDelegate
    /**
     * Picks one subscription from the list or returns null; wantedDomain may itself be null.
     */
    fun getCurrentSubscription(
        subscriptions: List<OperatorSubscription>,
        wantedDomain: String?
    ): OperatorSubscription?
    fun provideLifecycleDependedModules(
        activity: AppCompatActivity,
        activityName: String
    ): List<Module>

    fun shouldIgnoreCenterViewItem(viewType: Int): Boolean

    /**
     * Receives three shared view pools, one each for book lists, search book lists and sequences,
     * to set up.
     */
    fun initRecyclerPools(
        booklistRecyclerViewPool: RecyclerView.RecycledViewPool,
        searchBooklistRecyclerViewPool: RecyclerView.RecycledViewPool,
        sequencesRecyclerViewPool: RecyclerView.RecycledViewPool
    )
}

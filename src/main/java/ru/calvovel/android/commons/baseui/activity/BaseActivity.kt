package ru.calvovel.android.commons.baseui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.context.loadKoinModules
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.NavigationTransactionListener

/**
 * Base of the app's screens. It registers itself as the current activity, loads the Koin modules
 * that live as long as it does, shares the book list view pools with its fragments and routes
 * results and the locale delegate through the app's CommonDependencyProvider.
 *
 * Fragment navigation belongs to the activities that host a fragment stack: here a push is only
 * reported as illegal.
 */
abstract class BaseActivity : PermissionActivity(), BaseNavigation, RecyclerViewPoolProvider, KoinRuntimeModulesLoader {

    override val bookListRecyclerViewPool = RecyclerView.RecycledViewPool()
    override val searchBookListRecyclerViewPool = RecyclerView.RecycledViewPool()
    override val sequenceRecyclerViewPool = RecyclerView.RecycledViewPool()

    private var lifecycleDependedModules: List<Module> = emptyList()
    private var wrappingDelegate: AppCompatDelegate? = null

    private val commonDependencyProvider
        get() = CommonDependencyStorage.commonDependencyProvider

    override fun getDelegate(): AppCompatDelegate =
        wrappingDelegate ?: commonDependencyProvider.getAppCompatDelegateWrapper(super.getDelegate())
            .also { wrappingDelegate = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonDependencyProvider.setCurrentActivity(this)
        commonDependencyProvider.initRecyclerPools(
            bookListRecyclerViewPool,
            searchBookListRecyclerViewPool,
            sequenceRecyclerViewPool
        )
        checkLoadedModules()
    }

    /** Loads the activity's lifecycle-dependent modules (its scope, named by its class) once. */
    override fun checkLoadedModules() {
        if (lifecycleDependedModules.isNotEmpty()) return
        lifecycleDependedModules =
            commonDependencyProvider.provideLifecycleDependedModules(this, javaClass.simpleName)
        loadKoinModules(lifecycleDependedModules)
    }

    override fun onResume() {
        super.onResume()
        commonDependencyProvider.setCurrentActivity(this)
    }

    override fun onDestroy() {
        commonDependencyProvider.clearReferences(this)
        unloadKoinModules(lifecycleDependedModules)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!commonDependencyProvider.handleBaseActivityResult(requestCode, resultCode, data)) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Marks the start of viewing the page [url] titled [title]; the indexing service is absent here. */
    fun startAction(title: String?, url: String?, id: String?) {
        Log.d(INDEXING_TAG, "start view $id: $title ($url)")
    }

    fun endAction(title: String?, url: String?, id: String?) {
        Log.d(INDEXING_TAG, "end view $id: $title ($url)")
    }

    override fun pushFragment(fragment: Fragment, needHide: Boolean, putToBackstack: Boolean, isNeedAnimationLoad: Boolean) {
        commonDependencyProvider.handleIllegalPushingFragment(fragment)
    }

    override fun replaceFragment(fragment: Fragment) {
        commonDependencyProvider.handleIllegalPushingFragment(fragment)
    }

    override fun openFullScreen(fragment: Fragment) {
        commonDependencyProvider.handleIllegalPushingFragment(fragment)
    }

    override fun pushDialogFragment(dialogFragment: DialogFragment) {
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    }

    override fun openTab(tabIndex: Int) {
        // Only an activity with tabs opens one.
    }

    override fun getCurrentFragment(): Fragment? = supportFragmentManager.fragments.lastOrNull()

    override fun exist(fragment: Class<out Fragment>): Boolean =
        supportFragmentManager.fragments.any { fragment.isInstance(it) }

    override fun getContext(): Context = this

    override fun setTransactionListener(listener: NavigationTransactionListener) {
        // Only an activity with a fragment stack reports its transactions.
    }

    override fun isVisible(): Boolean = !isFinishing && !isDestroyed

    companion object {
        /** Views of one type that a shared pool keeps. */
        const val MAX_RECYCLED_VIEWS = 20
        private const val INDEXING_TAG = "AppIndexing"
    }
}

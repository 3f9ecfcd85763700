/*
 * Tracks whether the hosting activity and the banner's fragment are both in the foreground and
 * exposes the combined result as a StateFlow. The initial flags come from the current lifecycle
 * states, and a missing view-tree owner counts as resumed. Lifecycle observers, plus a transaction
 * listener when the activity is a BaseNavigation, update the flags through setResume. Everything
 * registered in init has to be removed with cleanCallbacks.
 */
package ru.calvovel.android.banner.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.banner.BannersView
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.NavigationTransactionListener

class ResumeAppCollector(
    private val view: BannersView,
    private val activity: AppCompatActivity = view.context as AppCompatActivity,
    private val fragmentLifecycleOwner: LifecycleOwner? = view.findViewTreeLifecycleOwner()
) {

    private var activityResumed =
        activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    private var fragmentResumed =
        fragmentLifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
    private val mutableResumedApp = MutableStateFlow(activityResumed && fragmentResumed)
    val stateResumedApp: StateFlow<Boolean> = mutableResumedApp

    fun cleanCallbacks() {
        (activity as? BaseNavigation)?.setTransactionListener(null)
        activity.lifecycle.removeObserver(activityObserver)
        fragmentLifecycleOwner?.lifecycle?.removeObserver(fragmentObserver)
    }

    private val fragmentObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            setResume(activityResumed, false)
        }

        override fun onResume(owner: LifecycleOwner) {
            // A fragment resume alone does not set the flag. It is true only when the last
            // fragment in the activity's manager is the fragment holding this view, or that
            // fragment's parent.
            val top = activity.supportFragmentManager.fragments.lastOrNull()
            setResume(activityResumed, isFragmentOnForeground(top))
        }
    }

    private val activityObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            setResume(true, fragmentResumed)
        }

        override fun onPause(owner: LifecycleOwner) {
            setResume(false, fragmentResumed)
        }
    }

    /**
     * This block sits after the observer properties because Kotlin initializes in declaration
     * order, so registering earlier would pass null observers.
     */
    init {
        val transactionListener = object : NavigationTransactionListener {
            override fun onFragmentTransaction(
                fragment: Fragment?,
                transactionType: NavigationTransactionListener.TransactionType
            ) {
                setResume(activityResumed, isFragmentOnForeground(fragment))
            }

            override fun onTabTransaction(fragment: Fragment?, index: Int) {

            }
        }

        activity.lifecycle.addObserver(activityObserver)
        fragmentLifecycleOwner?.lifecycle?.addObserver(fragmentObserver)
        (activity as? BaseNavigation)?.setTransactionListener(transactionListener)
    }

    /**
     * When findFragment throws, the result is true only for a null argument, since both
     * comparisons become null == fragment.
     */
    private fun isFragmentOnForeground(fragment: Fragment?): Boolean {
        val visibleFragmentInActivity = try {
            view.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }

        return fragment == visibleFragmentInActivity ||
                visibleFragmentInActivity?.parentFragment == fragment
    }

    /**
     * Both fields are stored so later callbacks that pass one side unchanged reuse its latest
     * value.
     */
    private fun setResume(act: Boolean, fragment: Boolean) {
        fragmentResumed = fragment
        activityResumed = act
        mutableResumedApp.value = act && fragment
    }
}

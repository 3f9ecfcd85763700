/*
 * Carries out fragment navigation for the reader's activity. Fragments go into fragment_container,
 * and every push or replace also hides the reader_compose_root view and shows the system bars, so
 * the fragment is not drawn under the compose reader. openFullScreen is pushFragment with all
 * flags true, and dialogs use the same fragment manager. Tabs and transaction listeners have no
 * effect here.
 */
package ru.calvovel.android.reader.readernew.navigation

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.calvovel.android.R
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.NavigationTransactionListener

/**
 * [BaseNavigation] implementation that places fragments into the activity's fragment container,
 * hides the compose reader root and shows the system bars.
 */
class ReaderActivityNavigationDelegate(
    private val activity: AppCompatActivity,
) : BaseNavigation {

    override fun exist(fragmentClass: Class<out Fragment?>): Boolean {
        val fragments = activity.supportFragmentManager.fragments
        // Returns true if any attached fragment is an instance of fragmentClass, subclasses
        // included.
        if (fragments.isEmpty()) return false
        for (fragment in fragments) {
            if (fragmentClass.isInstance(fragment)) return true
        }
        return false
    }

    override fun openTab(tabIndex: Int) {
        // no-op
    }

    override fun getContext(): Context = activity

    override fun openFullScreen(fragment: Fragment) {
        pushFragment(fragment, true, true, true)
    }

    override fun pushDialogFragment(dialogFragment: DialogFragment) {
        dialogFragment.show(
            activity.supportFragmentManager,
            dialogFragment.javaClass.simpleName
        )
    }

    override fun pushFragment(
        fragment: Fragment,
        shouldHidePreviousFragment: Boolean,
        addToBackStack: Boolean,
        useNavController: Boolean,
    ) {
        val fm = activity.supportFragmentManager
        val fragments = fm.fragments
        val transaction = fm.beginTransaction()
        if (shouldHidePreviousFragment) {
            // Walks from the last fragment down to index 1 and hides only the first visible one it
            // finds, so the fragment at index 0 is never hidden. For example, with [A, B, C] where
            // B and C are visible, only C is hidden.
            for (i in fragments.size - 1 downTo 1) {
                if (fragments[i] != null && fragments[i].isVisible) {
                    transaction.hide(fragments[i])
                    break
                }
            }
            transaction.replace(
                R.id.fragment_container,
                fragment,
                fragment.javaClass.simpleName
            )
        } else {
            // Without hiding, the new fragment is added on top and earlier ones stay in the
            // container.
            transaction.add(
                R.id.fragment_container,
                fragment,
                fragment.javaClass.simpleName
            )
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()

        // Runs right after commit, which is asynchronous, so the compose root is hidden before the
        // fragment is actually attached. A missing view is skipped by the safe call.
        activity.findViewById<View?>(R.id.reader_compose_root)?.visibility = View.GONE
        val insetController =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        insetController.show(WindowInsetsCompat.Type.systemBars())
    }

    override fun replaceFragment(fragment: Fragment) {
        val fm = activity.supportFragmentManager
        fm.beginTransaction().replace(
            R.id.fragment_container,
            fragment,
            fragment.javaClass.simpleName
        ).commit()

        activity.findViewById<View?>(R.id.reader_compose_root)?.visibility = View.GONE
        val insetController =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        insetController.show(WindowInsetsCompat.Type.systemBars())
    }

    override fun setTransactionListener(transactionListener: NavigationTransactionListener) {
        // no-op for ReaderActivity
    }

    /**
     * Returns the fragment currently in the container, or null when none has been placed there.
     */
    override fun getCurrentFragment(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Reports visibility from the activity lifecycle only: false once the activity is finishing or
     * destroyed.
     */
    override fun isVisible(): Boolean = !activity.isDestroyed && !activity.isFinishing
}

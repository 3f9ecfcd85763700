/*
 * Prepares the shared-element return animation when this activity is reentered with a successful
 * result. On reenter it postpones the enter transition, installs a new exit shared-element
 * callback and lets the OnSharedFragmentListener fill it for the reported story position. A
 * listener on the window's exit transition undoes that setup once the transition ends or is
 * cancelled. Lifecycle registration happens on construction and is undone on destroy.
 */
package ru.calvovel.android.stories.ui.observers

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.transition.Transition
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.helpers.SharedElementsCallbackImpl
import ru.calvovel.android.commons.observers.ActivityReenterListener
import ru.calvovel.android.commons.observers.ActivityReenterObserver

class StoryActivityReenterListener(
    private val activity: FragmentActivity,
    private val adapter: OnSharedFragmentListener
) : ActivityReenterListener, DefaultLifecycleObserver {
    /**
     * Set by each successful reenter so removeCallback can detach the same object. It is null
     * before the first reenter and again shortly after cleanup.
     */
    var transitionListener: Transition.TransitionListener? = null
    private val isTablet = activity.isTablet()

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Detaches the transition listener, clears the exit callback and drops this instance from
     * ActivityReenterObserver. It runs from both the end and the cancel paths.
     */
    private fun removeCallback() {
        activity.window.sharedElementExitTransition.removeListener(transitionListener)
        activity.setExitSharedElementCallback(null as SharedElementCallback?)
        ActivityReenterObserver.removeListener(this)
        // Добавляем задержку перед очисткой слушателя
        Handler(Looper.getMainLooper()).postDelayed({ transitionListener = null }, 50)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent) {
        // Any other result code leaves transitions untouched.
        if (resultCode == Activity.RESULT_OK) {
            val callback = SharedElementsCallbackImpl()
            // This method does not restart the postponed enter transition itself.
            activity.supportPostponeEnterTransition()
            activity.setExitSharedElementCallback(callback)
            val window = activity.window
            val listener = object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    removeCallback()
                }

                override fun onTransitionCancel(transition: Transition) {
                    removeCallback()
                }

                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            }
            window.sharedElementExitTransition.addListener(listener)
            transitionListener = listener
            // If the extra is absent, -1 is passed on as the position.
            val currentPageIndex = data.getIntExtra("EXTRA_CURRENT_STORY_POSITION", -1)
            adapter.onSharedElements(callback, activity, currentPageIndex)
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        ActivityReenterObserver.removeListener(this)
        activity.lifecycle.removeObserver(this)
    }
}

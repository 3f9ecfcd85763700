/*
 * Handles the return from a story screen by wiring a shared element exit transition back to the
 * story adapter, then tearing that wiring down once the transition ends or is cancelled. It binds
 * itself to the activity lifecycle on construction and unregisters from both that lifecycle and
 * ActivityReenterObserver on destroy.
 */
package ru.calvovel.android.store.observers

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.transition.Transition
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.internal.lambdas.store.observers.RemoveCallbackRunnable
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.helpers.SharedElementsCallbackImpl
import ru.calvovel.android.commons.observers.ActivityReenterListener
import ru.calvovel.android.commons.observers.ActivityReenterObserver
import ru.calvovel.android.store.adapters.MainTabStoreAdapter

class StoryActivityReenterListener(private val activity: FragmentActivity,
                                   private val adapter: MainTabStoreAdapter)
    : DefaultLifecycleObserver, ActivityReenterListener {

    /**
     * Kept in a field so the listener built in onActivityReenter can remove itself from the window
     * transition.
     */
    var transitionListener: Transition.TransitionListener? = null
    private val isTablet = isTablet(activity)

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Only RESULT_OK triggers any work; other result codes leave the activity's transitions
     * untouched.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            val sharedElementsCallback = SharedElementsCallbackImpl()
            // Holds back the enter transition until startPostponedEnterTransition is called, so it
            // does not run before the shared elements are mapped.
            activity.supportPostponeEnterTransition()
            activity.setExitSharedElementCallback(sharedElementsCallback)
            transitionListener = object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                // Undoes each step of onActivityReenter: detaches this listener, clears the exit
                // callback and unregisters from ActivityReenterObserver, then posts
                // RemoveCallbackRunnable 50 ms later on the main thread.
                override fun onTransitionEnd(transition: Transition) {
                    activity.window.sharedElementExitTransition.removeListener(transitionListener)
                    activity.setExitSharedElementCallback(null as SharedElementCallback?)
                    ActivityReenterObserver.removeListener(this@StoryActivityReenterListener)
                    Handler(Looper.getMainLooper()).postDelayed(RemoveCallbackRunnable(this@StoryActivityReenterListener),
                            50L)
                }

                // Repeats the cleanup of onTransitionEnd so a cancelled transition leaves nothing
                // registered.
                override fun onTransitionCancel(transition: Transition) {
                    activity.window.sharedElementExitTransition.removeListener(transitionListener)
                    activity.setExitSharedElementCallback(null as SharedElementCallback?)
                    ActivityReenterObserver.removeListener(this@StoryActivityReenterListener)
                    Handler(Looper.getMainLooper()).postDelayed(RemoveCallbackRunnable(this@StoryActivityReenterListener),
                            50L)
                }

                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            }
            activity.window.sharedElementExitTransition.addListener(transitionListener)
            // Defaults to -1 when the returning screen sent no position extra; the adapter
            // receives that value as is.
            val currentStoryPosition = data.getIntExtra("EXTRA_CURRENT_STORY_POSITION", -1)
            adapter.onSharedElements(sharedElementsCallback, activity, currentStoryPosition)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ActivityReenterObserver.removeListener(this)
        activity.lifecycle.removeObserver(this)
    }
}

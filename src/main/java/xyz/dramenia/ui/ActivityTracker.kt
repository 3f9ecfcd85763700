/*
 * Follows the app's activities through application lifecycle callbacks, keeps a weak reference to
 * whichever activity should host feedback UI, and registers a multi-media picker and a single
 * visual-media picker for each activity. An activity is attached on start or on resume depending
 * on its rule, taken from its UxFbLifecycleActivity annotation, then rulesByClassName, then the
 * settings default. When the activity last handed out by getActivityRef is destroyed, the listener
 * gets onReset if the activity is not finishing and onStart if it is; after a reset, the next
 * attach posts a deferred onStop. Picker results reach callers through shared callback fields that
 * the launcher getters overwrite.
 */
package xyz.dramenia.ui

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import ru.ixrenia.pub.sdk.UxFbLifecycleActivity
import ru.ixrenia.pub.sdk.UxFbLifecycleRule

internal class ActivityTracker(
    application: Application,
    private val settingsWrapper: UxFbSettingsWrapper,
) : FeedbackActivityHelper {
    /**
     * Weak so the tracker does not keep an activity alive; reads may return null once the activity
     * is collected.
     */
    private var activityRef = WeakReference<Activity?>(null)
    /**
     * Keyed by activity hashCode, filled on creation and unregistered on destroy;
     * documentLaunchers holds the multi-media picker and mediaLaunchers the single visual-media
     * picker.
     */
    private val documentLaunchers = mutableMapOf<Int, ActivityResultLauncher<*>>()
    private val mediaLaunchers = mutableMapOf<Int, ActivityResultLauncher<*>>()
    /**
     * Single shared slot: each getMultiContentLauncher call replaces it, so picker results go only
     * to the most recent requester.
     */
    internal var multiUriCallback: ((List<Uri>) -> Unit)? = null
    /**
     * Replaced by each getSingleMediaLauncher call in the same way.
     */
    internal var singleUriCallback: ((Uri?) -> Unit)? = null

    private var listener: Lifecycle2? = null
    /**
     * Set when the tracked activity is destroyed without finishing; dispatchPendingResume clears
     * it and then calls onStop.
     */
    private var wasBackgrounded = false
    /**
     * Hash recorded by getActivityRef; destroy events compare against it, so only that activity
     * triggers listener calls.
     */
    private var currentActivityHash = Int.zero()

    companion object {
        // Lifecycle rules keyed by the activity's qualified class name
        val rulesByClassName = mutableMapOf<String, UxFbLifecycleRule>()

        // Clears the flag before notifying, so several posts after one reset still produce a
        // single onStop.
        fun dispatchPendingResume(tracker: ActivityTracker) {
            if (tracker.wasBackgrounded) {
                tracker.wasBackgrounded = false
                tracker.listener?.onStop()
            }
        }
    }

    override fun getAppCompatActivity(): AppCompatActivity? =
        getActivity() as? AppCompatActivity

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only ComponentActivity offers registerForActivityResult, and launchers must be
                // registered before the activity reaches STARTED, hence doing it at creation.
                if (activity is ComponentActivity) {

                    documentLaunchers[activity.hashCode()] =
                        activity.registerForActivityResult(
                            MultipleMediaPickerContract(),
                            MultiUriResultCallback(this@ActivityTracker),
                        )

                    mediaLaunchers[activity.hashCode()] =
                        activity.registerForActivityResult(
                            ActivityResultContracts.PickVisualMedia(),
                            SingleUriResultCallback(this@ActivityTracker),
                        )
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the annotation is read here; rulesByClassName and the settings default do
                // not affect destroy handling.
                val lifecycleAnnotation = activity::class.java.annotations.firstOrNull { it is UxFbLifecycleActivity } as? UxFbLifecycleActivity
                if (lifecycleAnnotation != null) {
                    when (lifecycleAnnotation.lifecycleRule) {
                        UxFbLifecycleRule.ON_START,
                        UxFbLifecycleRule.ON_RESUME,
                        -> {
                            // Not finishing, for example recreation after a configuration change:
                            // mark backgrounded so the next attach sends onStop.
                            if (!activity.isFinishing) {
                                if (currentActivityHash == activity.hashCode()) {
                                    wasBackgrounded = true
                                    listener?.onReset()
                                }
                            } else {
                                if (currentActivityHash == activity.hashCode()) {
                                    listener?.onStart()
                                }
                            }
                        }
                        else -> {

                        }
                    }
                } else {
                    // Activities without the annotation get the same handling as the ON_START and
                    // ON_RESUME rules.
                    if (!activity.isFinishing) {
                        if (currentActivityHash == activity.hashCode()) {
                            wasBackgrounded = true
                            listener?.onReset()
                        }
                    } else {
                        if (currentActivityHash == activity.hashCode()) {
                            listener?.onStart()
                        }
                    }
                }
                // Runs for every destroyed activity whatever its rule, releasing both launchers
                // and their map entries.
                documentLaunchers[activity.hashCode()]?.unregister()
                documentLaunchers.remove(activity.hashCode())
                mediaLaunchers[activity.hashCode()]?.unregister()
                mediaLaunchers.remove(activity.hashCode())
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                val lifecycleAnnotation = activity::class.java.annotations.firstOrNull { it is UxFbLifecycleActivity } as? UxFbLifecycleActivity

                // The annotation wins over rulesByClassName; classes without a qualified name,
                // such as anonymous ones, are looked up by their hash string.
                val rule = lifecycleAnnotation?.lifecycleRule
                    ?: rulesByClassName[activity::class.qualifiedName ?: activity.hashCode().toString()]

                if (rule != null) {
                    if (rule == UxFbLifecycleRule.ON_RESUME) {
                        attachActivity(activity)
                    }
                } else {
                    // No rule found: fall back to the settings default, attaching on resume only
                    // when it is ON_RESUME.
                    val dr = settingsWrapper.settings.defaultLifecycleActivityRule
                    if (dr == UxFbLifecycleRule.ON_RESUME) {
                        attachActivity(activity)
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityStarted(activity: Activity) {
                val lifecycleAnnotation = activity::class.java.annotations.firstOrNull { it is UxFbLifecycleActivity } as? UxFbLifecycleActivity

                val rule = lifecycleAnnotation?.lifecycleRule
                    ?: rulesByClassName[activity::class.qualifiedName ?: activity.hashCode().toString()]

                if (rule != null) {
                    // Mirrors the resume handler: start attaches only for the ON_START rule.
                    if (rule == UxFbLifecycleRule.ON_START) {
                        attachActivity(activity)
                    }
                } else {
                    val dr = settingsWrapper.settings.defaultLifecycleActivityRule
                    if (dr == UxFbLifecycleRule.ON_START) {
                        attachActivity(activity)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {

            }
        })
    }

    private fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        // Posting to the root view defers dispatchPendingResume until that view's queue runs it;
        // if the activity has no window, nothing is posted and the flag stays set.
        activityRef.get()?.window?.decorView?.rootView?.post {
            dispatchPendingResume(this)
        }
    }

    override fun setListener(callback: Lifecycle2?) {
        listener = callback
    }

    /**
     * Returns null when the hash has no launcher, such as a non-ComponentActivity or an already
     * destroyed one; the callback is stored even then.
     */
    override fun getSingleMediaLauncher(activityHash: Int, callback: (Uri?) -> Unit): ActivityResultLauncher<*>? {
        singleUriCallback = callback
        return mediaLaunchers[activityHash]
    }

    override fun getMultiContentLauncher(
        hash: Int,
        callback: (List<Uri>) -> Unit,
    ): ActivityResultLauncher<*>? {
        multiUriCallback = callback
        return documentLaunchers[hash]
    }

    override fun requireActivity(): Activity {
        // Throws when no activity has been attached or the weak reference has been cleared.
        return getActivity() ?: throw IllegalStateException("Activity not found")
    }

    override fun getActivityRef(): WeakReference<Activity?> {
        // Side effect: records the current activity's hash, or 0 when none, so destroy handling
        // follows the activity last handed out.
        currentActivityHash = activityRef.get()?.hashCode() ?: 0
        return activityRef
    }

    override fun getActivity(): Activity? = activityRef.get()
}

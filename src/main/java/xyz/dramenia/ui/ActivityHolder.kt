/*
 * Keeps a weak reference to an Activity, starting empty, which setActivity replaces with the
 * caller's reference.
 */
package xyz.dramenia.ui

import android.app.Activity
import java.lang.ref.WeakReference

@Deprecated("Убить нахер. Activity Брать из FeedbackActivityHelper")
class ActivityHolder {

    private var activity = WeakReference<Activity>(null)

    fun setActivity(activity: WeakReference<Activity>) {
        this.activity = activity
    }

}

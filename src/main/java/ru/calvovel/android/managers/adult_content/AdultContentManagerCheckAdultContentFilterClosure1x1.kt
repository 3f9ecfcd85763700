/*
 * Shows the adult content dialog on the first shown activity that implements the dialog delegate,
 * then stops listening and clears the manager's in-progress check flag.
 */
package ru.calvovel.android.managers.adult_content

import android.app.Activity
import ru.calvovel.android.core.lifecycle.ActivityShownListener
import ru.calvovel.android.core.lifecycle.ActivityShownObserver

class AdultContentManagerCheckAdultContentFilterClosure1x1(private val manager: AdultContentManager) : ActivityShownListener {
    override fun onActivityShown(activity: Activity?) {
        if (activity is AdultContentManager.DialogDelegate) {
            activity.showAdultContentDialog()
            ActivityShownObserver.removeListener(this)
            manager.checkInProgress = false
        }
    }
}

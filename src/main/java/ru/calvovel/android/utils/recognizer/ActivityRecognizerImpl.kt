/*
 * Maps an Activity to an ActivitiesEnum constant by its runtime type, and applies the same mapping
 * to the activity ActivityShownObserver reports as currently shown. A null activity, and any
 * activity other than the three listed types, maps to UNDEFINED.
 */
package ru.calvovel.android.utils.recognizer

import android.app.Activity
import ru.calvovel.android.core.lifecycle.ActivitiesEnum
import ru.calvovel.android.core.lifecycle.ActivityRecognizer
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity

class ActivityRecognizerImpl : ActivityRecognizer {
    override fun recognizeActivity(activity: Activity?): ActivitiesEnum {
        return activity?.let {
            // Type checks run in order and the first match wins, which only matters if one of
            // these activity classes extends another.
            when (it) {
                is ReaderViewActivity ->
                    ActivitiesEnum.READER_VIEW_ACTIVITY
                is SplashActivity ->
                    ActivitiesEnum.SPLASH_ACTIVITY
                is MainActivity ->
                    ActivitiesEnum.MAIN_ACTIVITY
                else -> ActivitiesEnum.UNDEFINED
            }
        } ?: ActivitiesEnum.UNDEFINED
    }

    override fun recognizeCurrentActivity() : ActivitiesEnum {
       return recognizeActivity(ActivityShownObserver.getCurrentShownActivity())
    }

    /**
     * Passing UNDEFINED returns true when no activity is shown or the shown one is not one of the
     * three known types.
     */
    override fun isThatActivity(activitiesEnum: ActivitiesEnum) : Boolean {
       return (recognizeCurrentActivity() == activitiesEnum)
    }


}

/*
 * Suspend closure that restarts the UI after the interface language changes. On Android O and
 * later it first reapplies the locale from LTLocaleHelper to the resources of the activity given
 * by ActivityShownObserver.performAction. It then passes that activity a language-changed result,
 * finishes it and starts the main activity by class name. The locale call is made before the
 * restart call, and the scope argument is not used.
 */
package ru.calvovel.android.profile.presentation.profile

import android.app.Activity
import android.content.Intent
import android.os.Build

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.currency.LTLocaleHelper

internal class ProfileViewModelChangeInterfaceLanguageClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ActivityShownObserver.performAction { activity ->
                LocaleUtils.applySwitchLocale(
                    activity,
                )
            }
        }
        ActivityShownObserver.performAction { activity ->
            activity.apply {
                setResult(RESULT_LANGUAGE_CHANGED)
                finish()
                // The finishing activity itself serves as the Context for the class-name intent.
                startActivity(Intent().setClassName(this, MAIN_ACTIVITY))
            }
        }
    }

    private object LocaleUtils {
        /** Applies the saved interface language to the activity's resources. */
        @Suppress("DEPRECATION")
        fun applySwitchLocale(activity: Activity) {
            val locale = LTLocaleHelper.getInstance().currentLocale
            val conf = activity.resources.configuration
            conf.setLocale(locale)
            activity.resources.updateConfiguration(conf, activity.resources.displayMetrics)
        }
    }

    private companion object {
        /**
         * RESULT_FIRST_USER is the first value free for app-defined results, so it cannot clash
         * with RESULT_OK or RESULT_CANCELED.
         */
        const val RESULT_LANGUAGE_CHANGED = Activity.RESULT_FIRST_USER
        /**
         * Resolved by name, so the class is not referenced at compile time.
         */
        const val MAIN_ACTIVITY = "ru.calvovel.android.ui.activities.MainActivity"
    }
}

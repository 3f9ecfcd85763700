/*
 * Integer result codes for the prolongation-cancel step, with a runtime-retained IntDef annotation
 * that restricts annotated Int values to these five constants.
 */
package ru.calvovel.android.belverex.cancel.domain.result

import androidx.annotation.IntDef

object BelverexCancelResultCodes {

    @IntDef(
        PROLONGATION_DEACTIVATION_OK,
        PROLONGATION_DEACTIVATION_ERROR,
        PROLONGATION_SHOW_GOOGLE_PLAY_SUBSCRIPTIONS,
        PROLONGATION_SHOW_GOOGLE_PLAY_IN_APP_SUBSCRIPTIONS,
        WRONG_RESULT
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Codes

    const val PROLONGATION_DEACTIVATION_OK = 0
    const val PROLONGATION_DEACTIVATION_ERROR = 1
    const val PROLONGATION_SHOW_GOOGLE_PLAY_SUBSCRIPTIONS = 2
    const val PROLONGATION_SHOW_GOOGLE_PLAY_IN_APP_SUBSCRIPTIONS = 3
    /**
     * Negative so it stays apart from the zero-based codes above.
     */
    const val WRONG_RESULT = -1

}

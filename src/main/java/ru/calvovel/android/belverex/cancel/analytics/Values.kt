/*
 * Lists the event names logged by the cancel flow, plus the stub label used when an event has no
 * label of its own.
 */
package ru.calvovel.android.belverex.cancel.analytics

object Values {
    const val STUB = ""

    object EventName {
        const val FORM_OPENED = "form_opened"
        const val FORM_CLOSED = "form_closed"
        const val FORM_CLICK_BUTTON_UNSUBSCRIBE = "form_click_button_unsubscribe"
        const val FORM_CLICK_BUTTON_SAVE_SUBSCRIBE = "form_click_button_save_subscribe"
        const val FORM_GOOGLE_PLAY_BUTTON_CLICK = "form_google_play_button_click"
        /**
         * The constant's name and its string value differ, so searches in analytics reports must
         * use the value.
         */
        const val REASON_SELECTED = "option_chosen"
        const val REASON_OTHER = "other"
        const val UNSUBSCRIBE_SUCCESS = "unsubscribe_success"
    }
}

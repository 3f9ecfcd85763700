/*
 * Names the test tags for the support mail screen's root, titles, limit and length hints, message
 * and email inputs and send button; all values are distinct strings.
 */
package ru.calvovel.android.support.presentation

object SupportMailLayoutTestTags {
    /**
     * Applied to SupportMailLayout's root container.
     */
    const val SUPPORT_MAIL_LAYOUT_ROOT_TAG = "SUPPORT_MAIL_LAYOUT_ROOT_TAG"

    const val SUPPORT_TITLE_TAG = "SUPPORT_MAIL_LAYOUT_TITLE_TAG"
    const val SUPPORT_SUBJECT_TITLE_TAG = "SUPPORT_MAIL_LAYOUT_SUBJECT_TITLE_TAG"

    const val SUPPORT_LIMITS_TAG = "SUPPORT_MAIL_LAYOUT_LIMITS_TAG"

    const val SUPPORT_LENGTH_TAG = "SUPPORT_MAIL_LAYOUT_LENGTH_TAG"

    const val SUPPORT_MESSAGE_TITLE_TAG = "SUPPORT_MAIL_LAYOUT_MESSAGE_TITLE_TAG"

    const val SUPPORT_MESSAGE_EDIT_TAG = "SUPPORT_MAIL_LAYOUT_MESSAGE_EDIT_TAG"

    const val SUPPORT_YOUR_MAIL_TITLE_TAG = "SUPPORT_MAIL_LAYOUT_YOUR_MAIL_TITLE_TAG"

    const val SUPPORT_MAIL_EDIT_TAG = "SUPPORT_MAIL_LAYOUT_MAIL_EDIT_TAG"

    const val SUPPORT_SEND_BTN_TAG = "SUPPORT_MAIL_LAYOUT_SEND_BTN_TAG"
}

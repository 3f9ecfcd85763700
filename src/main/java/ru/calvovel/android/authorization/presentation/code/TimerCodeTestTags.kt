/*
 * Test tag constants matched by UI tests against the timer layout's nodes.
 */
package ru.calvovel.android.authorization.presentation.code

object TimerCodeTestTags {
    const val TIMER_CODE_LAYOUT_ROOT_TAG = "TIMER_CODE_LAYOUT_ROOT_TAG"
    const val TIMER_CODE_LAYOUT_COUNTER_TEXT = "TIMER_CODE_LAYOUT_COUNTER_TEXT"
}

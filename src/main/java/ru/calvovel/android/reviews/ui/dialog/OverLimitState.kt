/*
 * Subclass of the sealed OtherTextValidStatus holding a single count value.
 */
package ru.calvovel.android.reviews.ui.dialog

class OverLimitState(val count: Int) : OtherTextValidStatus()

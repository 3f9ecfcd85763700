/*
 * Subclass of the sealed OtherTextValidStatus that holds only a count.
 */
package ru.calvovel.android.reviews.ui.dialog

class NotEnoughState(val count: Int) : OtherTextValidStatus()

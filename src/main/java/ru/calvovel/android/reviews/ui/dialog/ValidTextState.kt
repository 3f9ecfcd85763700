/*
 * Another OtherTextValidStatus subclass; like its siblings, it holds just a count.
 */
package ru.calvovel.android.reviews.ui.dialog

class ValidTextState(val count: Int) : OtherTextValidStatus()

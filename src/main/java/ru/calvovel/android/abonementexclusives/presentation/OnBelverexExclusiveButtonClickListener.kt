/*
 * Callback for an exclusive button click, carrying one hasGrace flag.
 */
package ru.calvovel.android.abonementexclusives.presentation

interface OnBelverexExclusiveButtonClickListener {
    fun onClick(hasGrace: Boolean)
}

/*
 * Callback called when a touch gesture ends with up or cancel.
 */
package ru.calvovel.android.reader.ui

interface OnUpActionListener {
    fun onUp()
}

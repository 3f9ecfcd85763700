/*
 * Callback contract for receiving an activity's reenter result code and its Intent.
 */
package ru.calvovel.android.utils.observers

import android.content.Intent

interface ActivityReenterListener {
    fun onActivityReenter(resultCode: Int, data: Intent)
}

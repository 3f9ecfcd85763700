/*
 * Callback receiving the result code and intent on activity re-entry.
 */
package ru.calvovel.android.commons.observers

import android.content.Intent

interface ActivityReenterListener {
    fun onActivityReenter(resultCode: Int, data: Intent)
}

/*
 * Contract for checking, silently applying and starting app updates, with a callback reporting
 * availability, completed downloads and failures.
 */
package ru.calvovel.android.inappupdate.domain

import android.app.Activity

interface InAppUpdateManager {

    fun checkForUpdate()

    fun trySilentUpdate()

    fun startUpdate(currentActivity: Activity)

    fun isItFlexUpdateCode(requestCode: Int): Boolean

    interface Callback {

        fun onUpdateAvailable()

        /**
         * The passed lambda lets the receiver choose when to install the downloaded update.
         */
        fun onUpdateDownloaded(installUpdate: () -> Unit)

        fun onAppUpdateFailure()
    }
}

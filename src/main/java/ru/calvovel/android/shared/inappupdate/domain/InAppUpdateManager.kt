/*
 * Declares how app updates are checked, started and silently attempted; the callback reports
 * availability or failure, and on download hands over a function that installs the update.
 */
package ru.calvovel.android.shared.inappupdate.domain

import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain

interface InAppUpdateManager {
    interface Callback {
        fun onUpdateAvailable()
        fun onUpdateDownloaded(installUpdate: () -> Unit)
        fun onAppUpdateFailure()
    }

    fun checkForUpdate()

    fun startUpdate(type: InAppUpdateTypeDomain)

    fun isItFlexUpdateCode(requestCode: Int): Boolean

    fun trySilentUpdate()
}

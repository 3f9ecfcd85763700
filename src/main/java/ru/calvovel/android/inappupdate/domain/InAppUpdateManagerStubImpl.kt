/*
 * No-op implementation: every action does nothing, and no request code is treated as a
 * flexible-update code.
 */
package ru.calvovel.android.inappupdate.domain

import android.app.Activity

class InAppUpdateManagerStubImpl : InAppUpdateManager {

    override fun checkForUpdate() {}

    override fun trySilentUpdate() {}

    override fun startUpdate(currentActivity: Activity) {}

    override fun isItFlexUpdateCode(requestCode: Int): Boolean = false
}

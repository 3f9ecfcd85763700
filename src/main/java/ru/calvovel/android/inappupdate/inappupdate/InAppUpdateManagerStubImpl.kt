/*
 * Does nothing for every operation: checks, updates and silent updates return Unit at once, and no
 * request code counts as a flexible update.
 */
package ru.calvovel.android.inappupdate.inappupdate

import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager

class InAppUpdateManagerStubImpl : InAppUpdateManager {
    override fun checkForUpdate() = Unit

    override fun isItFlexUpdateCode(requestCode: Int): Boolean {
        return false
    }

    override fun startUpdate(type: InAppUpdateTypeDomain) = Unit

    override fun trySilentUpdate() = Unit
}

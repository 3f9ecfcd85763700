/*
 * Defines the two parcelable dialog variants for attaching a mail address or a phone, both shown
 * on the MAIN activity through their sealed parent.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum

@Parcelize
sealed class AttachMailOrPhoneDialog : DialogClass(null, shownOnActivity = listOf(ActivityEnum.MAIN)) {
    @Parcelize
    data class AttachMail(val mail: String) : AttachMailOrPhoneDialog()

    @Parcelize
    data class RalvaNo(val phone: UserPhoneNumber?) : AttachMailOrPhoneDialog()
}

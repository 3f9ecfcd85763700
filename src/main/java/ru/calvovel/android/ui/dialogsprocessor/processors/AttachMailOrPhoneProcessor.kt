/*
 * Turns the AttachMailOrPhoneDialog given at construction into a ComposeFeatureHostFragment that
 * hosts either the mail-attach screen or the phone screen. Both screens get
 * SourceInternal.HomePage as their source. The local helpers only wrap the screen arguments.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachMailOrPhoneDialog

class AttachMailOrPhoneProcessor(
    private val dialogClass: AttachMailOrPhoneDialog
) : DialogProcessor<AttachMailOrPhoneDialog> {

    override fun process(dialogData: OpenDialogData): Any {
        fun attachMail(mail: String): ComposeFeatureHostFragment {
            val args = AttachMailArgs(mail, SourceInternal.HomePage)
            return ComposeFeatureHostFragment.newInstance(ComposeScreen.UserAttach.Mail(args))
        }

        fun ralvaNo(phone: UserPhoneNumber?): ComposeFeatureHostFragment {
            val args = RalvaNoArgs(phone, SourceInternal.HomePage)
            return ComposeFeatureHostFragment.newInstance(ComposeScreen.UserAttach.Phone(args))
        }

        // This when is used as an expression with no else branch, so the compiler requires these
        // two cases to cover every subtype. Any new AttachMailOrPhoneDialog subtype needs its own
        // branch here.
        return when (val dialogParams = dialogClass) {
            is AttachMailOrPhoneDialog.AttachMail -> attachMail(dialogParams.mail)
            is AttachMailOrPhoneDialog.RalvaNo -> ralvaNo(dialogParams.phone)
        }
    }
}

/*
 * Turns an attach-contact-or-auth request into a Compose-hosted fragment. The variant stored in
 * the processor picks the screen, not the passed dialog data. The mail and phone variants open the
 * user-attach screens with their contact value. The auth variant forwards its own start arguments
 * unchanged.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import androidx.fragment.app.Fragment
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachContactOrAuthDialog

class AttachContactOrAuthProcessor(
    val dialogClass: AttachContactOrAuthDialog
) : DialogProcessor<AttachContactOrAuthDialog> {

    /**
     * dialogData is never read, so one processor instance always yields the same screen.
     */
    override fun process(dialogData: OpenDialogData): Fragment {
        // This when is used as an expression with no else branch, so the compiler requires every
        // variant to have a branch.
        val screen = when (dialogClass) {
            is AttachContactOrAuthDialog.AttachMail -> ComposeScreen.UserAttach.Mail(
                AttachMailArgs(
                    mail = dialogClass.mail,
                    sourceInternal = SourceInternal.HomePage
                )
            )

            is AttachContactOrAuthDialog.RalvaNo -> ComposeScreen.UserAttach.Phone(
                RalvaNoArgs(
                    userPhoneNumber = dialogClass.phone,
                    sourceInternal = SourceInternal.HomePage
                )
            )

            is AttachContactOrAuthDialog.Auth -> ComposeScreen.Auth(dialogClass.startAuthArgs)
        }

        // Both attach variants are always tagged with HomePage as the source, whatever the caller
        // passed.
        return ComposeFeatureHostFragment.newInstance(screen)
    }
}

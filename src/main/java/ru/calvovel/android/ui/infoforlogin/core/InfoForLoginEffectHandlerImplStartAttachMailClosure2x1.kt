/*
 * Works out how the attach-mail flow should run for one user, then starts it through the handler's
 * navigator with the current e-mail and the flag saying whether the user triggered it.
 */
package ru.calvovel.android.ui.infoforlogin.core

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.AttachProcessType

internal class InfoForLoginEffectHandlerImplStartAttachMailClosure2x1(
    private val handler: InfoForLoginEffectHandlerImpl,
    private val user: User,
    private val isInvokedByUser: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Confirmation is checked first, so a confirmed user always gets Change whatever the
        // e-mail holds. An unconfirmed but present e-mail gives Confirmation, and a null or empty
        // one gives Add.
        val attachMailFlowType = if (user.isMailConfirmed) {
            AttachProcessType.Change
        } else {
            if (!user.email.isNullOrEmpty()) {
                AttachProcessType.Confirmation
            } else {
                AttachProcessType.Add
            }
        }
        handler.appNavigator.startAttachMail(
            AttachMailArgs(
                mail = user.email,
                sourceInternal = SourceInternal.Profile,
                attachProcessType = attachMailFlowType,
                isInvokedByUser = isInvokedByUser
            )
        )
    }
}

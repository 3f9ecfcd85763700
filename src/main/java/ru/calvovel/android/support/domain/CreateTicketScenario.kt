/*
 * Sends a support ticket. It turns the user's message into support info, collects the user's logs
 * and passes both, with the subject and email, to the repository. The repository's Either result
 * is returned as is.
 */
package ru.calvovel.android.support.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.support.GetUserLogsUseCase
import ru.calvovel.android.support.data.SupportRepository

class CreateTicketScenario(
    private val getUserLogsUseCase: GetUserLogsUseCase,
    private val getUserSupportInfoScenario: GetUserSupportInfoScenario,
    private val supportRepository: SupportRepository,
) {
    suspend operator fun invoke(
        subject: String,
        email: String,
        message: String
    ): Either<NetworkFailure, Unit> {
        // The repository receives this scenario's result in place of the raw message text.
        val userSupportInfo = getUserSupportInfoScenario.invoke(message)
        // Both steps finish before createTicket is called, so a slow log read delays the request.
        val userLogsFile = getUserLogsUseCase()
        return supportRepository.createTicket(
            subject = subject,
            email = email,
            message = userSupportInfo,
            logs = userLogsFile
        )
    }
}

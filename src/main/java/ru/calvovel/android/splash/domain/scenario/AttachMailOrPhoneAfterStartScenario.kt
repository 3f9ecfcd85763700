/*
 * Shows a prompt after app start asking a signed-in user to attach an email or phone, rate-limited
 * by an interval read from an A/B test. It resolves the contact type for the current user and
 * compares the last saved prompt time with the current time. It then records the new prompt time
 * and passes the matching dialog to the dialog use case.
 */
package ru.calvovel.android.splash.domain.scenario

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.authorization.domain.scenario.AttachContactType
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.GetAttachContactTypeScenario
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachContactOrAuthDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class AttachMailOrPhoneAfterStartScenario(
    private val showDialogUseCase: ShowDialogUseCase,
    private val accountProvider: AccountProvider,
    private val getAttachContactTypeScenario: GetAttachContactTypeScenario,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val attachContactTypeRepository: AttachContactTypeRepository,
    private val currentTimeProvider: CurrentTimeProvider,
    private val abTestService: AbTestService,
) {
    /**
     * Returns without effect when any of these holds: there is no user, the contact type is None,
     * the A/B value is missing or not a positive integer, or the interval has not yet passed.
     */
    suspend operator fun invoke() {

        val currentUser = accountProvider.getUser()
        if (currentUser != null) {

            val attachContactType = getAttachContactTypeScenario(currentUser)

            if (attachContactType == AttachContactType.None) return

            val lastAttachTime = attachContactTypeRepository.getLastAskedAttachTime()
            val currTime = currentTimeProvider.currentTime

            // Interval between attach prompts, in minutes
            var timeDialogAttachContact = 0
            // A missing feature value leaves the interval at 0, and a non-numeric string also
            // parses to 0; either way the check below can never pass.
            abTestService.getFeatureValue(ABTest.AttachContactTime)?.let {
                val toInt =  (it.asStringValue()?.value?.toIntOrNull() ?: 0)
                timeDialogAttachContact = toInt
            }

            // Times are compared in milliseconds. An interval of 30 minutes gives 30 * 60 * 1000 =
            // 1,800,000, so the prompt shows only if more than that has elapsed since the saved
            // time.
            if (currTime - lastAttachTime > timeDialogAttachContact * 60 * 1000L && timeDialogAttachContact > 0) {
                // The time is saved before the dialog is requested, so a second call within the
                // interval stays silent whatever the dialog does.
                attachContactTypeRepository.saveLastAskedAttachTime()

                when (attachContactType) {
                    AttachContactType.Email -> {
                        // A missing email is passed on as an empty string.
                        val email = currentUser.email ?: ""
                        showDialogUseCase(AttachContactOrAuthDialog.AttachMail(email))
                    }

                    AttachContactType.Phone -> {
                        val phoneCountryCode = currentUser.phoneCountryCode ?: ""
                        val phone = currentUser.phone ?: ""

                        showDialogUseCase(
                            AttachContactOrAuthDialog.RalvaNo(
                                formattedPhoneScenario(phoneCountryCode, phone).rightOrNull()
                            )
                        )
                    }

                    // None already returned above, so this branch does nothing.
                    AttachContactType.None -> {
                        // ничего
                    }
                }
            }
        }
    }
}

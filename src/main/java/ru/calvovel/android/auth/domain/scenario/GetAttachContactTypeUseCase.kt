/*
 * Chooses which contact the user should be asked to attach (phone, email or None) and stores each
 * Phone or Email choice in the repository. A contact counts as confirmed only when its field is
 * non-empty and its flag is set. Auto users and users with both contacts confirmed always get
 * None. When both A/B flags are on, the choice alternates based on the last stored type; with just
 * one flag on, that flag alone decides whether to ask for email or phone.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.auth.domain.AttachContactTypeRepository
import ru.calvovel.android.core.models.User

class GetAttachContactTypeUseCase(
    private val abTestService: AbTestService,
    private val attachContactTypeRepository: AttachContactTypeRepository,
) {

    operator fun invoke(user: User): AttachContactType {
        val phone = user.phone.orEmpty()
        val mail = user.email.orEmpty()
        val isPhoneConfirmed = phone.isNotEmpty() && user.isPhoneConfirmed
        val isMailConfirmed = mail.isNotEmpty() && user.isMailConfirmed
        return when {
            // Если пользователь - свежезарегистрировавшийся гость, то ничего показывать не нужно
            user.isAutoUser -> AttachContactType.None

            // Если пользователь привязал и телефон и почту, то ничего показывать не нужно
            isPhoneConfirmed && isMailConfirmed -> AttachContactType.None

            abTestService.isFeatureEnabled(ABTest.AttachMailPopUp) &&
                    abTestService.isFeatureEnabled(ABTest.RalvaNoPopUp) -> {
                val prevAttachType = attachContactTypeRepository.getLastAskedAttachType()
                when {
                    // Alternation example: stored MAIL with phone unconfirmed gives Phone and
                    // stores PHONE, so the next call with email still unconfirmed gives Email and
                    // stores MAIL again.
                    prevAttachType == AttachContactTypeRepository.PREF_ATTACH_TYPE_MAIL &&
                            !isPhoneConfirmed -> {
                        attachContactTypeRepository.saveAttachTypePhone()
                        AttachContactType.Phone
                    }

                    prevAttachType == AttachContactTypeRepository.PREF_ATTACH_TYPE_PHONE &&
                            !isMailConfirmed -> {
                        attachContactTypeRepository.saveAttachTypeMail()
                        AttachContactType.Email
                    }

                    // With no stored type, or when the alternate contact is already confirmed,
                    // phone is preferred over email.
                    !isPhoneConfirmed -> {
                        attachContactTypeRepository.saveAttachTypePhone()
                        AttachContactType.Phone
                    }

                    !isMailConfirmed -> {
                        attachContactTypeRepository.saveAttachTypeMail()
                        AttachContactType.Email
                    }

                    else -> AttachContactType.None
                }
            }

            // AB - преторий, если у пользователя нет email, показываем диалог привязки email
            abTestService.isFeatureEnabled(ABTest.AttachMailPopUp) && !isMailConfirmed -> {
                attachContactTypeRepository.saveAttachTypeMail()
                AttachContactType.Email
            }

            // AB - претория, если у пользователя нет телефона, показываем диалог привязки телефона
            abTestService.isFeatureEnabled(ABTest.RalvaNoPopUp) && !isPhoneConfirmed -> {
                attachContactTypeRepository.saveAttachTypePhone()
                AttachContactType.Phone
            }

            else -> AttachContactType.None
        }
    }

}

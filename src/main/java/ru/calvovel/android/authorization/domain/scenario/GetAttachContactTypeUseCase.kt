/*
 * Decides whether a user should be asked to attach a phone, an email, or nothing. Auto users,
 * library users and users with both contacts confirmed always get None. Otherwise two AB test
 * flags choose the path, and with both enabled the choice alternates using the last asked type
 * kept in the repository. Whenever Phone or Email is returned, that type is saved first, so the
 * next call can alternate.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.core.models.User

class GetAttachContactTypeUseCase(
    private val abTestService: AbTestService,
    private val attachContactTypeRepository: AttachContactTypeRepository,
) {
    operator fun invoke(user: User): AttachContactType {
        // Null contacts become empty strings, so one isNotEmpty check covers both null and blank.
        val phone = user.phone ?: ""
        val email = user.email ?: ""
        val isPhoneAttached = phone.isNotEmpty() && user.isPhoneConfirmed()
        val isMailAttached = email.isNotEmpty() && user.isMailConfirmed()
        // Passes for RU or AB, or whenever any phone is present, even an unconfirmed one.
        val isCorrectCountry = user.country == "RU"
            || user.country == "AB" || phone.isNotEmpty()

        when {
            user.isAutoUser -> return AttachContactType.None
            user.isLibraryUser -> return AttachContactType.None
            isPhoneAttached && isMailAttached -> return AttachContactType.None
            // With both flags on: if mail was asked last, the phone is unconfirmed and the country
            // passes, Phone is saved and returned, so the next call reads the phone marker and
            // offers Email if mail is unconfirmed.
            abTestService.isFeatureEnabled(ABTest.AttachMailPopUp)
                && abTestService.isFeatureEnabled(ABTest.RalvaNoPopUp) -> {
                // Alternate between phone and mail, based on what was asked last time
                val lastAskedType = attachContactTypeRepository.getLastAskedAttachType()
                return when {
                    lastAskedType == "ru.calvovel.android.PREF_ATTACH_TYPE_MAIL" && !isPhoneAttached && isCorrectCountry -> {
                        attachContactTypeRepository.saveAttachTypePhone()
                        AttachContactType.Phone
                    }
                    lastAskedType == "ru.calvovel.android.PREF_ATTACH_TYPE_PHONE" && !isMailAttached -> {
                        attachContactTypeRepository.saveAttachTypeMail()
                        return AttachContactType.Email
                    }
                    // Reached on a first call with nothing saved, or when the alternate choice is
                    // not possible; phone is preferred over email.
                    !isPhoneAttached && isCorrectCountry -> {
                        attachContactTypeRepository.saveAttachTypePhone()
                        AttachContactType.Phone
                    }
                    !isMailAttached -> {
                        attachContactTypeRepository.saveAttachTypeMail()
                        AttachContactType.Email
                    }
                    else -> return AttachContactType.None
                }
            }
            // Only the mail flag path; the country check does not apply to email.
            abTestService.isFeatureEnabled(ABTest.AttachMailPopUp) && !isMailAttached  -> {
                attachContactTypeRepository.saveAttachTypeMail()
                return AttachContactType.Email
            }
            abTestService.isFeatureEnabled(ABTest.RalvaNoPopUp) && !isPhoneAttached
                && isCorrectCountry -> {
                attachContactTypeRepository.saveAttachTypePhone()
                return AttachContactType.Phone
            }
            else -> return AttachContactType.None
        }
    }
}

/*
 * Decides which contact, phone, email or none, to ask the user to attach, and records each prompt
 * it picks in the repository so the next call can alternate. The user, session, config and
 * viewed-popup flags are read first. Hard exclusions return None before any A/B test is checked.
 * When both tests are on, the last asked type steers the choice. Every Phone or Email result is
 * saved before it is returned; None saves nothing.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.viewedpopups.domain.IsUserViewedPopupUseCase
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

class GetAttachContactTypeScenario(
    private val abTestService: AbTestService,
    private val attachContactTypeRepository: AttachContactTypeRepository,
    private val sessionRepository: SessionRepository,
    private val isUserViewedPopupUseCase: IsUserViewedPopupUseCase,
    private val abTestEnabledUseCase: AbTestEnabledUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    suspend operator fun invoke(user: User): AttachContactType {
        val isExternalLogin = sessionRepository.getIsSessionWithAuthorisation()
        val phone = user.phone.orEmpty()
        val email = user.email.orEmpty()
        // A contact counts as attached only if it is both present and confirmed; a present but
        // unconfirmed one is still asked for.
        val isPhoneAccount = phone.isNotEmpty() && user.isPhoneConfirmed
        val isEmailAccount = email.isNotEmpty() && user.isMailConfirmed
        // Phone prompts are allowed for the two listed country codes, or for any user who already
        // has a number, even an unconfirmed one.
        val phoneAllowed = user.country == "RU" ||
                user.country == "AB" || phone.isNotEmpty()
        // The viewed flags are only checked when their test is enabled; otherwise they stay false,
        // so the popup may be shown again.
        val isViewedAttachEmailPopup = if (abTestEnabledUseCase(ABTest.ViewedAttachEmailPopup)) {
            isUserViewedPopupUseCase(PopupTypeDomain.ATTACH_EMAIL_POPUP)
        } else false
        val isViewedRalvaNoPopup = if (abTestEnabledUseCase(ABTest.ViewedRalvaNoPopup)) {
            isUserViewedPopupUseCase(PopupTypeDomain.ATTACH_PHONE_POPUP)
        } else false
        // Branch order matters: any exclusion or a fully attached account returns None without
        // touching the repository.
        return when {
            appConfigurationProvider.isEink -> AttachContactType.None
            user.isAutoUser -> AttachContactType.None
            user.isLibraryUser -> AttachContactType.None
            isExternalLogin -> AttachContactType.None
            isPhoneAccount && isEmailAccount -> AttachContactType.None
            // Example: the last asked type is the mail key, the phone is unconfirmed, the country
            // is RU and the phone popup is unseen, so Phone is saved and returned. The next call
            // then sees the phone key and gives Email if email is unconfirmed.
            abTestService.isFeatureEnabled(ABTest.AttachMailPopUp) &&
                    abTestService.isFeatureEnabled(ABTest.RalvaNoPopUp) -> {
                val lastAskedAttachType = attachContactTypeRepository.getLastAskedAttachType()
                when {
                    lastAskedAttachType == "ru.calvovel.android.PREF_ATTACH_TYPE_MAIL" && !isPhoneAccount &&
                            phoneAllowed && !isViewedRalvaNoPopup -> {
                        attachContactTypeRepository.saveAttachTypePhone()
                        AttachContactType.Phone
                    }
                    lastAskedAttachType == "ru.calvovel.android.PREF_ATTACH_TYPE_PHONE" &&
                            !isEmailAccount && !isViewedAttachEmailPopup -> {
                        attachContactTypeRepository.saveAttachTypeMail()
                        AttachContactType.Email
                    }
                    // Used when the last asked type is unset or its case fails; phone is tried
                    // before email.
                    !isPhoneAccount && phoneAllowed && !isViewedRalvaNoPopup -> {
                        attachContactTypeRepository.saveAttachTypePhone()
                        AttachContactType.Phone
                    }
                    !isEmailAccount && !isViewedAttachEmailPopup -> {
                        attachContactTypeRepository.saveAttachTypeMail()
                        AttachContactType.Email
                    }
                    else -> AttachContactType.None
                }
            }
            // Reached only when the two tests are not both on, because the branch above always
            // returns.
            abTestService.isFeatureEnabled(ABTest.AttachMailPopUp) &&
                    !isEmailAccount && !isViewedAttachEmailPopup -> {
                attachContactTypeRepository.saveAttachTypeMail()
                AttachContactType.Email
            }
            abTestService.isFeatureEnabled(ABTest.RalvaNoPopUp) &&
                    !isPhoneAccount && phoneAllowed && !isViewedRalvaNoPopup -> {
                attachContactTypeRepository.saveAttachTypePhone()
                AttachContactType.Phone
            }
            else -> AttachContactType.None
        }
    }
}

/*
 * Converts domain onboarding models into the UI state above. The screen mapper dispatches on the
 * domain variant. For a common screen it delegates action and image conversion to the two smaller
 * mappers below and copies the texts as UI text.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import ru.calvovel.android.design.compose.components.models.toUiText
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingButtonActionDomain
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingImageUrlsDomain
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingScreenDomain

/**
 * The when has no else branch, so it must cover every domain subtype. A first screen keeps only
 * its uuid, because its content comes from resources.
 */
internal fun FirstSessionOnboardingScreenDomain.toUi(): OnboardingScreenStateUi {
    return when (this) {
        is FirstSessionOnboardingScreenDomain.FirstScreen -> OnboardingScreenStateUi.FirstScreen(
            id = this.uuid
        )

        is FirstSessionOnboardingScreenDomain.CommonScreen -> {
            OnboardingScreenStateUi.CommonScreen(
                id = this.uuid,
                title = this.title.toUiText(),
                description = this.description?.toUiText(),
                mainButtonText = this.mainButtonTitle.toUiText(),
                secondButtonText = if (this.secondButtonAction != null) {
                    // Text is kept only when a second action exists. For example, a text "Later"
                    // with a null action maps to a null label, so no button is labelled without an
                    // action.
                    this.secondButtonText?.toUiText()
                } else {
                    null
                },
                secondButtonAdditionalText = this.secondButtonFocusText?.toUiText(),
                imageUrl = this.imageUrls.toUi(),
                mainButtonAction = this.mainButtonAction.toUi(),
                secondButtonAction = this.secondButtonAction?.toUi(),
            )
        }
    }
}

/**
 * Maps each domain action to the UI value of the same name, including UNKNOWN. A new domain value
 * needs its own branch here.
 */
fun FirstSessionOnboardingButtonActionDomain.toUi(): OnboardingButtonActionUi {
    return when (this) {
        FirstSessionOnboardingButtonActionDomain.AUTH -> OnboardingButtonActionUi.AUTH
        FirstSessionOnboardingButtonActionDomain.NEXT_SCREEN -> OnboardingButtonActionUi.NEXT_SCREEN
        FirstSessionOnboardingButtonActionDomain.SUBSCRIPTION_LANDING -> OnboardingButtonActionUi.SUBSCRIPTION_LANDING
        FirstSessionOnboardingButtonActionDomain.NOTIFICATION_REQUEST -> OnboardingButtonActionUi.NOTIFICATION_REQUEST
        FirstSessionOnboardingButtonActionDomain.CLOSE -> OnboardingButtonActionUi.CLOSE
        FirstSessionOnboardingButtonActionDomain.UNKNOWN -> OnboardingButtonActionUi.UNKNOWN
    }
}

/**
 * Copies medium and large straight across with no checks, so empty strings pass through unchanged.
 */
fun FirstSessionOnboardingImageUrlsDomain.toUi(): OnboardingImageUi.FromUrl {
    return OnboardingImageUi.FromUrl(mediumImageUrl = medium, largeImageUrl = large)
}

/*
 * Models each onboarding page as UI state. There are two variants: a fixed first screen, whose
 * texts, images and button actions are built in from string and drawable resources, and a common
 * screen, whose every value is passed in. Both expose the same set of properties declared on the
 * interface, so a caller can render either one without checking which it holds. The companion
 * supplies a placeholder common screen for previews.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import androidx.compose.runtime.Stable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.calvovel.android.design.compose.components.models.TextUi
import ru.calvovel.android.design.compose.components.models.toUiText
import ru.calvovel.android.strings.R

@Stable
sealed interface OnboardingScreenStateUi {

    /**
     * Identifies the page; the mappers fill it from the domain screen's uuid.
     */
    val id: String

    data class FirstScreen(override val id: String) : OnboardingScreenStateUi {
        override val title: TextUi = TextUi.ResourceTextUi(
            resId = R.string.first_session_onboarding_first_screen_title
        )
        override val description: TextUi = TextUi.ResourceTextUi(
            resId = R.string.first_session_onboarding_first_screen_description
        )
        override val mainButtonText: TextUi = TextUi.ResourceTextUi(
            resId = R.string.first_session_onboarding_first_screen_main_button_text
        )
        /**
         * The getter returns null on every access, so the first screen has no second button label.
         * Its additional text and NEXT_SCREEN action are still set.
         */
        override val secondButtonText: TextUi?
            get() = null
        override val secondButtonAdditionalText: TextUi = TextUi.ResourceTextUi(
            resId = R.string.first_session_onboarding_first_screen_second_button_additional_text
        )
        /**
         * Despite the property name, this variant carries two drawable resources, one per image
         * line, rather than URLs.
         */
        override val imageUrl: OnboardingImageUi.FromStaticResource = OnboardingImageUi
            .FromStaticResource(
                topLineImage = ru.calvovel.android.firstsessiononboarding.R.drawable.first_session_onboarding_top_images,
                bottomLineImage = ru.calvovel.android.firstsessiononboarding.R.drawable.first_session_onboarding_bottom_images
            )
        /**
         * The main button leads to auth and the second button to the next page. Both are fixed for
         * this variant.
         */
        override val mainButtonAction: OnboardingButtonActionUi = OnboardingButtonActionUi.AUTH
        override val secondButtonAction: OnboardingButtonActionUi = OnboardingButtonActionUi.NEXT_SCREEN
    }

    /**
     * Narrows imageUrl to FromUrl, so a common screen can only show remote images.
     */
    data class CommonScreen(
        override val id: String,
        override val title: TextUi,
        override val description: TextUi?,
        override val mainButtonText: TextUi,
        override val secondButtonText: TextUi?,
        override val secondButtonAdditionalText: TextUi?,
        override val imageUrl: OnboardingImageUi.FromUrl,
        override val mainButtonAction: OnboardingButtonActionUi,
        override val secondButtonAction: OnboardingButtonActionUi?,
    ) : OnboardingScreenStateUi

    val title: TextUi
    /**
     * The nullable properties mark page parts that a common screen may omit.
     */
    val description: TextUi?
    val mainButtonText: TextUi
    val secondButtonText: TextUi?
    val secondButtonAdditionalText: TextUi?
    val imageUrl: OnboardingImageUi
    val mainButtonAction: OnboardingButtonActionUi
    val secondButtonAction: OnboardingButtonActionUi?

    companion object {
        // The getter builds a new instance on each read, with an empty id, empty image URLs and
        // UNKNOWN actions.
        val previewCommonScreen: OnboardingScreenStateUi
            get() = CommonScreen(
                id = "",
                title = LoremIpsum(6).values.joinToString().toUiText(),
                description = LoremIpsum(15).values.joinToString().toUiText(),
                mainButtonText = "Кнопка".toUiText(),
                mainButtonAction = OnboardingButtonActionUi.UNKNOWN,
                secondButtonText = "Кнопка два".toUiText(),
                secondButtonAdditionalText = "Войти".toUiText(),
                secondButtonAction = OnboardingButtonActionUi.UNKNOWN,
                imageUrl = OnboardingImageUi.FromUrl("", ""),
            )
    }
}

/*
 * Models the two kinds of onboarding screen, which both expose a uuid and an order used for
 * sorting.
 */
package ru.calvovel.android.firstsessiononboarding.domain.model

sealed interface FirstSessionOnboardingScreenDomain {
    val uuid: String
    val order: Int

    data class FirstScreen(
        override val uuid: String,
    ) : FirstSessionOnboardingScreenDomain {

        /**
         * Fixed at -1 rather than stored, so this screen sorts ahead of any common screen whose
         * order is zero or more.
         */
        override val order: Int
            get() = -1
    }

    data class CommonScreen(
        override val uuid: String,
        override val order: Int,
        val title: String,
        val description: String?,
        val imageUrls: FirstSessionOnboardingImageUrlsDomain,
        val mainButtonTitle: String,
        val mainButtonAction: FirstSessionOnboardingButtonActionDomain,
        val secondButtonText: String?,
        val secondButtonAction: FirstSessionOnboardingButtonActionDomain?,
        val secondButtonFocusText: String?,
    ) : FirstSessionOnboardingScreenDomain
}

/*
 * Holds one onboarding's id and its screens.
 */
package ru.calvovel.android.firstsessiononboarding.domain.model

data class FirstSessionOnboardingDomain(
    val id: String,
    val screens: List<FirstSessionOnboardingScreenDomain>,
) {
    /**
     * Computed once at construction; sortedBy is stable, so screens with equal order keep their
     * list order.
     */
    val sortedList = screens.sortedBy { it.order }
}

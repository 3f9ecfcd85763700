package ru.calvovel.android.firstsessiononboarding.domain.usecase

import kotlin.random.Random

class GetFirstSessionOnboardingAbVariantUseCase {

    // Picks a random variant; falls back to DONT_SHOW_VARIANT if none matches
    fun invoke(): FirstSessionOnboardingAbVariant {
        // The upper bound is exclusive, so the position is always a valid ordinal; with three
        // entries, 0, 1 and 2 each come up one time in three.
        val variantPosition = Random.nextInt(0, FirstSessionOnboardingAbVariant.entries.size)
        val currentVariant = FirstSessionOnboardingAbVariant.entries.find {
            it.ordinal == variantPosition
        }
        return currentVariant ?: FirstSessionOnboardingAbVariant.DONT_SHOW_VARIANT
    }
}

package ru.calvovel.android.readeronboarding.domain

/** The reader settings onboarding steps that a user can skip and be shown again later. */
enum class SkippedStep {
    FIRST,
    LAST,
}

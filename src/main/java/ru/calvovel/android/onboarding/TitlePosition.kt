/*
 * The two placements for an onboarding step's title.
 */
package ru.calvovel.android.onboarding

enum class TitlePosition {
    START,
    END
}

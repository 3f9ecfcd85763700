/*
 * Three placements for an onboarding arrow, paired with a direction.
 */
package ru.calvovel.android.onboarding

enum class ArrowPosition {
    START, CENTER, END
}

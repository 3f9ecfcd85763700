/*
 * Two horizontal directions an onboarding arrow can point.
 */
package ru.calvovel.android.onboarding

enum class ArrowDirection {
    LEFT,
    RIGHT
}

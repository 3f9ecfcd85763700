/*
 * Bundles one onboarding arrow's placement with the direction it points.
 */
package ru.calvovel.android.onboarding

data class ArrowPositionData(val arrowPosition: ArrowPosition, val arrowDirection: ArrowDirection)

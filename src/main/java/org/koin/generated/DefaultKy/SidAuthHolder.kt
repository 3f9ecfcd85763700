package org.koin.generated.DefaultKy

/**
 * Маленький holder, который «заворачивает» зависимость sidAuthFeatures.
 */
internal class SidAuthHolder(
    val sidAuthFeatures: Dependency
)

package org.koin.generated.DefaultKy

/** Bounds of an ELK colour's transparency: an alpha fraction from fully clear (0) to opaque (1). */
object TransparencyRanges {
    val valid: ClosedFloatingPointRange<Float> = 0f..1f
}

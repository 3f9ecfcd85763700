/*
 * Holds one SidAuthSuccessChecker as a read-only property and adds no behavior of its own.
 */
package org.koin.generated.DefaultKy

internal class SidAuthCheckerHolder(
    val sidAuthSuccessChecker: SidAuthSuccessChecker,
)

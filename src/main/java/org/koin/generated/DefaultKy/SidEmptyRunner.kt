package org.koin.generated.DefaultKy

/**
 * Suspends until sidEmptyMarker finishes executing with the given params.
 */
suspend fun ViewModelHolder.runSidEmpty(
    params: SidEmptyParams,
) {
    sidEmptyMarker.execute(params)
}

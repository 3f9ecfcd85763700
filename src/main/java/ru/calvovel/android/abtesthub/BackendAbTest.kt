package ru.calvovel.android.abtesthub

/**
 *  Backend A/B test, given as a single id or as a range of ids
 */
sealed class BackendAbTest {
    /**
     * Covers the ids from startId to endId.
     */
    data class AbTestRange(val startId: Int, val endId: Int): BackendAbTest()
    data class AbTestSingular(val id: Int): BackendAbTest()
}

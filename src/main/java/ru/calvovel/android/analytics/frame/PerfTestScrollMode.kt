/*
 * Performance-test scroll modes: none, or cold/warm paired with slow/fast.
 */
package ru.calvovel.android.analytics.frame

enum class PerfTestScrollMode {
    NONE,

    COLD_SLOW,

    COLD_FAST,

    WARM_SLOW,

    WARM_FAST
}

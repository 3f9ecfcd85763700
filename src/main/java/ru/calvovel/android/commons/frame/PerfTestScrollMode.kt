/*
 * Scroll modes: none, or cold or warm, each at slow or fast speed.
 */
package ru.calvovel.android.commons.frame

enum class PerfTestScrollMode {
    NONE,
    COLD_SLOW,
    COLD_FAST,
    WARM_SLOW,
    WARM_FAST
}

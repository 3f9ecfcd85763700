package ru.calvovel.android.performance.domain.models

/** One named trace: started, then either stopped (reported) or removed (dropped). */
interface LitresTrace {
    fun start()

    fun stop()

    fun remove()
}

/*
 * Contract for a background task with a start step and a cancel step.
 */
package ru.calvovel.android.billing

interface CancellableTask {
    fun start()
    fun cancel()
}

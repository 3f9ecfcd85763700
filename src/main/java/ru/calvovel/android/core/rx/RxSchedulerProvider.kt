/*
 * Gives the Rx schedulers for background IO work and UI work.
 */
package ru.calvovel.android.core.rx

import rx.Scheduler

interface RxSchedulerProvider {
    fun io(): Scheduler

    fun ui(): Scheduler
}

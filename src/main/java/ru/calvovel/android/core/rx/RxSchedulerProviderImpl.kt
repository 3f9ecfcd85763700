/*
 * Supplies Rx schedulers. By default these are the shared io pool and the Android main thread, but
 * the constructor accepts other schedulers, for example in tests.
 */
package ru.calvovel.android.core.rx

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RxSchedulerProviderImpl(
    private val ioSchedulers: Scheduler = Schedulers.io(),
    private val uiSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : RxSchedulerProvider {

    override fun io(): Scheduler = ioSchedulers

    override fun ui(): Scheduler = uiSchedulers
}

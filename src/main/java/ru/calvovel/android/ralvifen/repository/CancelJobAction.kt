/*
 * An RxJava Action0 that cancels the wrapper's current job, if any.
 */
package ru.calvovel.android.ralvifen.repository

import rx.functions.Action0

class CancelJobAction(private val wrapper: ObservableRepositoryWrapper<*>) : Action0 {
    override fun call() {
        wrapper.job?.cancel()
    }
}

/*
 * Runs every source and feeds its values, each paired with that source's index, into one shared
 * CombineLatestObserver. That observer gets the source count, the downstream and the backpressure
 * strategy.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy

class ObservableCombineLatest(
    private val sources: Array<Observable<Any>>,
    private val backpressureStrategy: BackpressureStrategy
) : Observable<Array<Any>>() {

    override fun subscribe(downstream: ObservableObserver<Array<Any>>) {
        val combined = CombineLatestObserver(
            sources.size,
            downstream,
            backpressureStrategy
        )
        // The pair carries the source's position in sources, so one observer can serve all of
        // them.
        sources.forEachIndexed { index, observable ->
            observable
                .map { index to it }
                .subscribe(combined)
        }
    }
}

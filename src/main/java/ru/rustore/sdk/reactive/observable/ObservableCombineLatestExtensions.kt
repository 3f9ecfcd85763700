/*
 * Typed combineLatest overloads for two to five sources. Each casts its sources to Observable<Any>
 * and passes them in order to ObservableCombineLatest, then maps each combined array back to typed
 * arguments for the mapper.
 */
@file:JvmName("ObservableCombineLatestKt")

package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy

/**
 * Unless a strategy is passed, BufferDropLast(128) is used. This default is the same in every
 * overload.
 */
fun <T1, T2, R> Observable<T1>.combineLatest(
    source2: Observable<T2>,
    backpressureStrategy: BackpressureStrategy =
        BackpressureStrategy.BufferDropLast(128),
    mapper: (T1, T2) -> R
): Observable<R> {
    // A value's slot in this array is the index read back in map: the receiver is objects[0] and
    // source2 is objects[1]. The casts are unchecked under erasure, so the order here must match
    // the order in the mapper call.
    return ObservableCombineLatest(
        arrayOf(
            this as Observable<Any>,
            source2 as Observable<Any>
        ),
        backpressureStrategy
    ).map { objects ->
        mapper(objects[0] as T1, objects[1] as T2)
    }
}

/**
 * Same as the two-source form, with source3 added as the third slot.
 */
fun <T1, T2, T3, R> Observable<T1>.combineLatest(
    source2: Observable<T2>,
    source3: Observable<T3>,
    backpressureStrategy: BackpressureStrategy =
        BackpressureStrategy.BufferDropLast(128),
    mapper: (T1, T2, T3) -> R
): Observable<R> {
    // The receiver, source2 and source3 map to objects[0], objects[1] and objects[2], in that
    // order.
    return ObservableCombineLatest(
        arrayOf(
            this as Observable<Any>,
            source2 as Observable<Any>,
            source3 as Observable<Any>
        ),
        backpressureStrategy
    ).map { objects ->
        mapper(objects[0] as T1, objects[1] as T2, objects[2] as T3)
    }
}

/**
 * Four-source form; the default strategy and the index ordering are unchanged.
 */
fun <T1, T2, T3, T4, R> Observable<T1>.combineLatest(
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>,
    backpressureStrategy: BackpressureStrategy =
        BackpressureStrategy.BufferDropLast(128),
    mapper: (T1, T2, T3, T4) -> R
): Observable<R> {
    // Array positions 0 to 3 follow the parameter order and are read back by the same indices in
    // map.
    return ObservableCombineLatest(
        arrayOf(
            this as Observable<Any>,
            source2 as Observable<Any>,
            source3 as Observable<Any>,
            source4 as Observable<Any>
        ),
        backpressureStrategy
    ).map { objects ->
        mapper(
            objects[0] as T1,
            objects[1] as T2,
            objects[2] as T3,
            objects[3] as T4
        )
    }
}

/**
 * Five-source form, the largest arity given here.
 */
fun <T1, T2, T3, T4, T5, R> Observable<T1>.combineLatest(
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>,
    source5: Observable<T5>,
    backpressureStrategy: BackpressureStrategy =
        BackpressureStrategy.BufferDropLast(128),
    mapper: (T1, T2, T3, T4, T5) -> R
): Observable<R> {
    // The five sources fill slots 0 to 4 in parameter order, and mapper receives them cast back by
    // those indices.
    return ObservableCombineLatest(
        arrayOf(
            this as Observable<Any>,
            source2 as Observable<Any>,
            source3 as Observable<Any>,
            source4 as Observable<Any>,
            source5 as Observable<Any>
        ),
        backpressureStrategy
    ).map { objects ->
        mapper(
            objects[0] as T1,
            objects[1] as T2,
            objects[2] as T3,
            objects[3] as T4,
            objects[4] as T5
        )
    }
}

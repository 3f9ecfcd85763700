/*
 * Collects Kotlin flows only while an Android lifecycle is at least a given state, launching in
 * that lifecycle's coroutine scope so that collection ends when the lifecycle is destroyed. The
 * Fragment, activity and LifecycleOwner overloads all lead into the Lifecycle overload. isolate
 * narrows a flow to one property that changes, observeHistory pairs each value with the one before
 * it, and a factory builds an exception handler that logs through Logger.
 */
@file:JvmName("CoroutineExtentionsKt")

package ru.calvovel.android.core.extentions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import ru.calvovel.android.logger.Logger

/**
 * distinctUntilChanged compares the mapped property, so onChanged runs only when it differs from
 * the last one seen: states s1 and s2 with the same property give one callback. The fragment's
 * view lifecycle is used, so this needs a created view.
 */
public fun <T, Property> Flow<T>.isolate(property: (T) -> Property, fragment: Fragment, onChanged: (Property) -> Unit) {
    this
        .map { property(it) }
        .distinctUntilChanged()
        .observe(fragment, Lifecycle.State.STARTED) { onChanged(it) }
}

public fun <S> Flow<S>.observeHistory(
    viewLifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<History<S>>
) {
    val lifecycle = viewLifecycleOwner.lifecycle
    lifecycle.coroutineScope.launch {
        // The null seed of runningFold is dropped by filterNotNull, so values a then b give
        // History(null, a), then History(a, b).
        this@observeHistory.flowWithLifecycle(lifecycle, minActiveState)
            .runningFold<S, History<S>?>(null) { previous, value -> History(previous?.current, value) }
            .filterNotNull()
            .collect(collector)
    }
}

public inline fun <S> Flow<S>.observe(
    fragment: Fragment,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: (S) -> Unit
) {
    // Fragment.viewLifecycleOwner throws when the fragment has no view, so call this between view
    // creation and destruction.
    observe(fragment.viewLifecycleOwner, minActiveState, object : FlowCollector<S> {
        override suspend fun emit(value: S) {
            block(value)
        }
    })
}

public inline fun <S> Flow<S>.observe(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: (S) -> Unit
) {
    observe(activity, minActiveState, object : FlowCollector<S> {
        override suspend fun emit(value: S) {
            block(value)
        }
    })
}

public fun <S> Flow<S>.observeJava(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: (S) -> Unit
) {
    observe(activity, minActiveState, object : FlowCollector<S> {
        override suspend fun emit(value: S) {
            block(value)
        }
    })
}

public fun <S> Flow<S>.observe(
    viewLifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<S>
) {
    observe(viewLifecycleOwner.lifecycle, minActiveState, collector)
}

public fun <S> Flow<S>.observe(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<S>
) {
    // flowWithLifecycle cancels collection below minActiveState and starts it again on return, so
    // a cold upstream restarts from its first value.
    lifecycle.coroutineScope.launch {
        this@observe.flowWithLifecycle(lifecycle, minActiveState)
            .collect(collector)
    }
}

public fun CoroutineExceptionHandler(
    logger: Logger,
    handler: (CoroutineContext, Throwable) -> Unit = { _, error -> logger.e(error, "Caught exception") }
): CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                handler(context, exception)
            }
        }

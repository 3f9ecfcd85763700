/*
 * A coroutine dispatcher, kept as one static instance, that hands every task to the shared
 * DefaultScheduler marked as blocking. Plain dispatch queues non-fairly, yield dispatch fairly,
 * and limitedParallelism wraps itself only when the limit is below the scheduler's maximum pool
 * size.
 */
package task.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IoDispatcher extends CoroutineDispatcher {

    @NotNull
    public static final IoDispatcher instance;

    static {
        IoDispatcher ioDispatcher = new IoDispatcher();
        instance = ioDispatcher;
    }

    @Override
    public final void dispatch(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        // true marks the task as blocking; false requests non-fair placement.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    @InternalCoroutinesApi
    public final void dispatchYield(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }

    @Override
    @NotNull
    public final CoroutineDispatcher limitedParallelism(int parallelism, @Nullable String name) {
        // Values below 1 are rejected with an exception.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A limit at or above MAX_POOL_SIZE cannot restrict anything, so this dispatcher, or a
        // named view of it, is returned.
        return parallelism >= TasksKt.MAX_POOL_SIZE ? LimitedDispatcherKt.namedOrThis(this, name) : super.limitedParallelism(parallelism, name);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Dispatchers.IO";
    }
}

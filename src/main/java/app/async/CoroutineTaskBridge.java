/*
 * Holds three untyped values, and each of its two callbacks casts them to its own types, so an
 * instance works only in the role whose types were passed to the constructor. As a Single source,
 * subscribe runs a suspend block in a coroutine built from a scope and an extra context, and
 * disposing the Single cancels that coroutine. As a Task continuation, then copies a finished
 * task's result or error into a TaskCompletionSource and otherwise uses a shared AtomicBoolean to
 * decide whether to cancel a token source.
 */
package app.async;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.rx3.RxCancellable;
import kotlinx.coroutines.rx3.RxSingleCoroutine;

public final class CoroutineTaskBridge implements Continuation, SingleOnSubscribe {
    public final Object tokenSource;
    public final Object flag;
    public final Object source;

    public CoroutineTaskBridge(Object obj, Object obj2, Object obj3) {
        this.source = obj;
        this.flag = obj2;
        this.tokenSource = obj3;
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        CoroutineScope coroutineScope = (CoroutineScope) this.source;
        CoroutineContext coroutineContext = (CoroutineContext) this.flag;
        Function2 function2 = (Function2) this.tokenSource;
        // The coroutine's context merges the scope's context with the extra context, and the
        // coroutine is given the emitter.
        RxSingleCoroutine rxCoroutine = new RxSingleCoroutine(CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext), singleEmitter);
        // The cancellable is registered before start, so disposal at any point after subscription
        // reaches the coroutine.
        singleEmitter.setCancellable(new RxCancellable(rxCoroutine));
        rxCoroutine.start(CoroutineStart.DEFAULT, rxCoroutine, function2);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.source;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.flag;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.tokenSource;
        // The trySet calls do nothing if the source is already complete, where the set calls would
        // throw.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            // Task ended without result or error: cancel once the flag was already set
            cancellationTokenSource.cancel();
        }
        // The return value is an already finished task; the outcome travels only through the
        // completion source.
        return Tasks.forResult(null);
    }
}

/*
 * Adapts a Compose State holding a Function1 into an ActivityResultCallback, forwarding each
 * result to the function current when the result is delivered.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class StateActivityResultCallback implements ActivityResultCallback {
    /**
     * The State must hold a Function1; otherwise the cast throws ClassCastException when the first
     * result is delivered.
     */
    public final State callbackState;

    public StateActivityResultCallback(State state) {
        this.callbackState = state;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ((Function1) this.callbackState.getValue()).invoke(result);
    }
}

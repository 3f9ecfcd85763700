/*
 * Acts as the body of a disposable effect that registers an activity-result launcher. invoke wraps
 * the current-callback State in a callback and registers it with the registry under the key and
 * contract. It stores the resulting launcher in the holder and returns the object that handles
 * disposal.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class RegisterActivityResultLauncherEffect implements Function1 {
    public final ActivityResultContract contract;
    public final State currentCallback;
    public final String key;
    public final ActivityResultLauncherHolder launcherHolder;
    public final ActivityResultRegistry registry;

    public RegisterActivityResultLauncherEffect(ActivityResultLauncherHolder activityResultLauncherHolder, ActivityResultRegistry activityResultRegistry, String str, ActivityResultContract activityResultContract, State state) {
        this.launcherHolder = activityResultLauncherHolder;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
        this.currentCallback = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scope;
        // Wrapping the State, not its current value, means each result reaches whichever Function1
        // the State holds when that result arrives.
        final StateActivityResultCallback stateActivityResultCallback = new StateActivityResultCallback(this.currentCallback);
        // The registry call needs the same key, contract and callback each time the effect runs.
        final ActivityResultLauncher register = this.registry.register(this.key, this.contract, stateActivityResultCallback);
        final ActivityResultLauncherHolder activityResultLauncherHolder = this.launcherHolder;
        // The holder gets the new launcher before the disposal object is built around that same
        // holder.
        activityResultLauncherHolder.setLauncher(register);
        return new ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1(activityResultLauncherHolder);
    }
}

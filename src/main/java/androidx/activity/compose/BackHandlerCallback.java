/*
 * Adapts the back-handler compat base so that a completed back gesture runs a Kotlin callback.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.navigationevent.NavigationEventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BackHandlerCallback extends BackHandlerCompat {

    @NotNull
    public Function0<Unit> onBack;

    @Override
    public final void onBackCompleted() {
        // onBack must be assigned before this runs, because the constructor leaves the field null.
        this.onBack.invoke();
    }

    public BackHandlerCallback(NavigationEventInfo navigationEventInfo) {
        super(navigationEventInfo);
    }
}

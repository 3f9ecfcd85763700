/*
 * Wraps content in Koin's activity scope as a restartable composable lambda. It reuses the flags
 * captured when it was built and ignores the changed value passed in.
 */
package app.koin.scope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.androidx.compose.scope.KoinAndroidScopeKt;

public final class KoinActivityScopeContent implements Function2 {
    public final Function2 content;
    public final int changedFlags;

    public KoinActivityScopeContent(Function2 content, int changedFlags) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // ORing in the low bit marks the call as forced, so the restarted KoinActivityScope
        // recomposes its content instead of skipping.
        KoinAndroidScopeKt.KoinActivityScope(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Draws a navigation entry's content inside a dialog scene and supplies the given lifecycle owner
 * as the local lifecycle owner, so the content observes that owner rather than whatever surrounds
 * the dialog. Like other composable lambdas, it runs only when the composer requires it, with
 * trace markers around the work.
 */
package navigation.scenes;

import androidx.compose.foundation.layout.ComposableCaseFunction2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigation3.runtime.NavEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneDialogContent implements Function2 {
    public final LifecycleOwner lifecycleOwner;
    public final NavEntry entry;

    public SceneDialogContent(LifecycleOwner lifecycleOwner, NavEntry navEntry) {
        this.lifecycleOwner = lifecycleOwner;
        this.entry = navEntry;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Integer) rawChanged).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633977040, intValue, -1, "ru.calvovel.android.commons.compose.navigation.SceneDialog.<anonymous> (AdaptiveDialogSceneStrategy.kt:100)");
            }
            // The inner lambda is remembered under a fixed key, so its instance survives
            // recomposition. It is built from the entry and composed inside the provider, so only
            // that subtree sees the overridden owner.
            CompositionLocalKt.CompositionLocalProvider(LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(this.lifecycleOwner), ComposableLambdaKt.rememberComposableLambda(-456926608, true, new ComposableCaseFunction2(this.entry, 6), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

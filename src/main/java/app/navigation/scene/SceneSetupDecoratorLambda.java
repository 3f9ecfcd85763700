/*
 * Composable lambda that takes a content function, a composer and changed flags. It records
 * whether content is a new instance, then either passes content to j0.g with optional tracing or
 * skips its group.
 */
package app.navigation.scene;

import androidx.compose.foundation.text.j0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation3.scene.ComposableSingletons$SceneSetupNavEntryDecoratorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SceneSetupDecoratorLambda implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Function2 content = (Function2) p0;
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        ComposableSingletons$SceneSetupNavEntryDecoratorKt composableSingletons$SceneSetupNavEntryDecoratorKt = ComposableSingletons$SceneSetupNavEntryDecoratorKt.INSTANCE;
        // When neither bit in mask 6 was set by the caller, changedInstance on the content
        // reference decides whether 4 or 2 is added.
        if (($changed & 6) == 0) {
            $changed |= $composer.changedInstance(content) ? 4 : 2;
        }
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-51699941, $changed, -1, "androidx.navigation3.scene.ComposableSingletons$SceneSetupNavEntryDecoratorKt.lambda$-51699941.<anonymous> (SceneSetupNavEntryDecorator.kt:74)");
            }
            if (j0.g($composer, $changed & 14, content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When shouldExecute declines, skipToGroupEnd moves the composer past this group
            // without running content.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Packs three unrelated two-argument lambda bodies into one class, selected by variant, with a
 * single captured target. Variants 0 and 1 are composable bodies: they read change flags from p2
 * and either run the content or let the Composer skip to the group end. Any other variant is not a
 * composable: it treats p1 and p2 as a String and a Bundle, passes them with the target to the
 * SectionFragment handler, and returns that handler's result instead of Unit.
 */
package app.composables;

import android.os.Bundle;

import androidx.compose.foundation.text.j0;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.components.ComposableSingletons$AuthorCollapsedAppBarKt;
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which wrapped lambda body runs in invoke
    public final int variant;
    /**
     * Cast per variant: a Function2 for 0, a Function0 click handler for 1, and a SectionFragment
     * for any other value.
     */
    public final Object target;

    public ComposeLambdaWrapper(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The body runs unless the low two bits of changed equal 2; in that case the
                // composer may skip the whole group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(164259575, changed, -1, "org.koin.compose.scope.OnKoinScope.<anonymous> (KoinScope.kt:97)");
                    }
                    // traceEventEnd is called only when this call returns true, with the target as
                    // content; either way the branch then leaves the switch.
                    if (j0.g(composer, 0, (Function2) this.target)) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // Skipping keeps the composer's group position consistent when the body is not
                    // executed.
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(757022206, changed2, -1, "ru.calvovel.android.author.ui.components.AuthorCollapsedAppBar.<anonymous> (AuthorCollapsedAppBar.kt:31)");
                    }
                    // The target becomes the IconButton click action; the icon content is a fixed
                    // lambda from the author app bar singletons, and only onClick and content are
                    // supplied.
                    IconButtonKt.IconButton((Function0) this.target, null, false, null, null, null, ComposableSingletons$AuthorCollapsedAppBarKt.INSTANCE.getLambda$860102944$features_author_release(), composer2, 1572864, 62);
                    // Closes the trace started above under the same check, so start and end stay
                    // paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            default:
                // The result of this handler is returned directly, so this is the only branch that
                // may return something other than Unit.
                return SectionFragment.registerBookOptionsDialogHandler$lambda$0((SectionFragment) this.target, (String) p1, (Bundle) p2);
        }
        return Unit.INSTANCE;
    }
}

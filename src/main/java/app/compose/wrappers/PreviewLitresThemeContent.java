/*
 * Content block that wraps the stored content in LitresTheme with the given dark-theme flag and no
 * config provider. The boxed invoke unboxes the Integer and delegates to the int overload. That
 * overload follows Compose skipping: when the flags say nothing changed and skipping is allowed,
 * the group is skipped. Trace events bracket the call only while a trace is in progress.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.theme.LitresThemeKt;

public final class PreviewLitresThemeContent implements Function2<Composer, Integer, Unit> {
    public final Function2<? super Composer, ? super Integer, Unit> content;
    public final boolean darkTheme;

    public PreviewLitresThemeContent(boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content) {
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-690911753, flags, -1, "ru.calvovel.android.design.compose.theme.PreviewLitresTheme.<anonymous> (LitresTheme.kt:46)");
            }
            LitresThemeKt.LitresTheme(this.darkTheme, null, this.content, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must still end the group so that the slot positions stay aligned.
            composer.skipToGroupEnd();
        }
    }
}

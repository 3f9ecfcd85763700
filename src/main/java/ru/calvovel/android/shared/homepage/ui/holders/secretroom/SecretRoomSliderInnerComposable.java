/*
 * Calls the secret-room content composable with a stored title, subtitle, nested content, click
 * callback and loaded state, but only when the composer says the call should execute; otherwise it
 * skips to the end of the current group. Unlike the content wrapper, it keeps no flags of its own
 * and calls the content with flags of 0. Trace events surround the call only while a trace is in
 * progress.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecretRoomSliderInnerComposable implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final Function2<Composer, Integer, Unit> content;
    public final Function0<Unit> onClick;
    public final SecretRoomLoadedState state;

    public SecretRoomSliderInnerComposable(String title,
                                           String subtitle,
                                           Function2<Composer, Integer, Unit> content,
                                           Function0<Unit> onClick,
                                           SecretRoomLoadedState state) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // Skip recomposition when the parent did not change
        if (composer.shouldExecute((integer & 3) != 2, integer & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        687699498,
                        integer,
                        -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomSlider.<anonymous>.<anonymous> (SecretRoomSlider.kt:97)"
                );
            }
            SecretRoomSliderKt.secretRoomContent(
                    title,
                    subtitle,
                    content,
                    onClick,
                    state,
                    composer,
                    0
            );
            // The end event is sent only while a trace is in progress, which pairs it with the
            // start event above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the composer still moves past this group, so later slots stay
            // aligned without re-running the content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

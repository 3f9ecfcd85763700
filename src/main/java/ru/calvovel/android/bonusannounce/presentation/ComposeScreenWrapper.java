/*
 * Composable body lambda shared by two contents and selected by kind. Kind 0 reads a State holding
 * BonusAnnounceUiState and draws BonusAnnounceLayout once a value is present. Any other kind draws
 * BooksListTopBar with callbacks and a title. Unlike the restart wrappers, this one uses the
 * incoming changed argument: it runs when the flags or the composer require it and otherwise skips
 * to the group end.
 */
package ru.calvovel.android.bonusannounce.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.ui.fragments.booklists.compose.BooksListCallbacks;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListLayoutKt;

public final class ComposeScreenWrapper implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ComposeScreenWrapper(final int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;

        switch (this.kind) {
            case 0:
                // Reading the State during composition subscribes this scope, so a new value
                // triggers recomposition here.
                State uiState = (State) this.primary;
                BonusAnnounceCallback callback = (BonusAnnounceCallback) this.secondary;
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                // If the low two bits of changed equal 2, the caller reports unchanged inputs and
                // the composer may skip. Any other value runs the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2051516825, changed, -1, "ru.calvovel.android.bonusannounce.presentation.BonusAnnounceScreen.<anonymous> (BonusAnnounceScreen.kt:38)");
                    }

                    BonusAnnounceUiState state = (BonusAnnounceUiState) uiState.getValue();
                    // A null state renders nothing. The two different group keys keep the null and
                    // non-null branches as separate groups, so switching between them replaces the
                    // content instead of reusing slots.
                    if (state == null) {
                        composer.startReplaceGroup(646911353);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(646911354);
                        // Changed flags of 0 leave it to the layout to compare its own arguments.
                        BonusAnnounceLayoutKt.BonusAnnounceLayout(callback, state, composer, 0);
                        composer.endReplaceGroup();
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                BooksListCallbacks callbacks = (BooksListCallbacks) this.primary;
                // The title is passed straight to the top bar; it is cast without a null check.
                String title = (String) this.secondary;
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                int defaultIndex = BooksListLayoutKt.defaultIndex;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1272499302, changed, -1, "ru.calvovel.android.ui.fragments.booklists.compose.BooksListLayout.<anonymous> (BooksListLayout.kt:27)");
                    }

                    // Changed flags of 0 make the top bar compare callbacks and title itself.
                    BooksListLayoutKt.BooksListTopBar(callbacks, title, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}

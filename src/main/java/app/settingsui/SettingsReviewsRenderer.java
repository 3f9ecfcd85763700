/*
 * Restart-scope dispatcher that re-calls one of two composables with a target, an argument and a
 * one-argument callback captured at construction. Index 0 calls Content on a full-settings host
 * with its args. Any other index draws the sequence reviews list from a reviews-data state and its
 * callbacks. Both branches take the composer from the call, ignore the incoming flags, and pass
 * the stored changed bits with bit 0 set through updateChangedFlags.
 */
package app.settingsui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullArgs;
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState;
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsDataLayoutKt;

// Restart-scope callback; index selects which composable is re-invoked.
public final class SettingsReviewsRenderer implements Function2 {
    public final Object argument;
    public final Function1 callback;
    public final int index;
    public final Object target;
    public final int changed;

    /**
     * Changed and index come first here, unlike the field order. Target and argument must match
     * the types the chosen index casts to, or invocation throws ClassCastException.
     */
    public SettingsReviewsRenderer(int changed, int index, Object target, Object argument, Function1 callback) {
        this.index = index;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        // The callback is already typed Function1, so both branches hand it over without a cast.
        Function1 function1 = this.callback;
        int changed = this.changed;
        Object argument = this.argument;
        Object target = this.target;
        switch (index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ReaderSettingsFullHost readerSettingsFullHost = (ReaderSettingsFullHost) target;
                ReaderSettingsFullArgs readerSettingsFullArgs = (ReaderSettingsFullArgs) argument;
                // The host is the receiver here, and its args, the callback, the composer and the
                // flags follow in that order.
                readerSettingsFullHost.Content(readerSettingsFullArgs, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SequenceReviewsUiState.SequenceReviewsData sequenceReviewsData = (SequenceReviewsUiState.SequenceReviewsData) target;
                SequenceReviewsCallbacks sequenceReviewsCallbacks = (SequenceReviewsCallbacks) argument;
                // Here the target is the reviews-data state, not a host, and it is passed first,
                // followed by the callbacks object and the extra function.
                SequenceReviewsDataLayoutKt.ReviewsList(sequenceReviewsData, sequenceReviewsCallbacks, function1, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Receives a measured height as a Dp, reports any height below a stored minimum as a non-fatal
 * event, and then saves the height, raised to that minimum, in a MutableState. The report carries
 * the author id when the ui state holds author data.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import ru.calvovel.android.author.ui.author.AuthorUiState;
import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;

public final class MinHeightCheckLambda implements Function1 {
    public final float $minHeightValue;
    public final MutableState $safeExpandedHeight$delegate;
    public final SendNonFatalUseCase $sendNonFatal;
    public final AuthorUiState $uiState;

    public MinHeightCheckLambda(float minHeightValue, SendNonFatalUseCase sendNonFatal, AuthorUiState uiState, MutableState safeExpandedHeight) {
        this.$minHeightValue = minHeightValue;
        this.$sendNonFatal = sendNonFatal;
        this.$uiState = uiState;
        this.$safeExpandedHeight$delegate = safeExpandedHeight;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        AuthorUiState.AuthorData authorData;
        // The argument must be a boxed Dp, and any other type fails the cast.
        float height = ((Dp) p1).unbox_impl();
        float f = this.$minHeightValue;
        // report heights below the minimum before clamping them
        if (Dp.compareTo_0680j_4_2(height, f) < 0) {
            AuthorUiState authorUiState = this.$uiState;
            String toStringValue = "authorId";
            // Only author data carries an id, so any other state leads to a null id in the report.
            if (authorUiState instanceof AuthorUiState.AuthorData) {
                authorData = (AuthorUiState.AuthorData) authorUiState;
            } else {
                authorData = null;
            }
            // The report fields are the literal key, the id or null, and the full text of the
            // state.
            this.$sendNonFatal.invoke(new NonFatal.ComposeScreenExpandedHeightNegative(toStringValue, authorData != null ? Long.valueOf(authorData.getId()) : null, this.$uiState.toString()));
        }
        // Stores the larger of the height and the minimum. With a minimum of 56 and a height of
        // 40, a report is sent and 56 is stored, while a height of 80 sends nothing and stores 80.
        this.$safeExpandedHeight$delegate.setValue(Dp.box_impl(Dp.constructor_impl(RangesKt.coerceAtLeast(((Dp) p1).unbox_impl(), f))));
        return Unit.INSTANCE;
    }
}

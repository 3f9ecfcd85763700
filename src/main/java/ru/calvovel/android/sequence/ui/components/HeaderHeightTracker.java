/*
 * Takes a measured header height in Dp and reports a non-fatal event when it falls below the
 * starting collapsed height. It then adds the clamped value to the collapsed height kept in shared
 * MutableState. Each call adds to the stored value rather than replacing it, so the state grows
 * with every measurement it receives.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState;

public final class HeaderHeightTracker implements Function1<Dp, Unit> {
    public final MutableState<Dp> $collapsedHeight$delegate;
    public final float $initialCollapsedHeight;
    public final SendNonFatalUseCase $logger;
    public final SequenceHeaderUiState $state;

    public HeaderHeightTracker(float initialCollapsedHeight, SendNonFatalUseCase logger, SequenceHeaderUiState state, MutableState<Dp> collapsedHeight) {
        this.$initialCollapsedHeight = initialCollapsedHeight;
        this.$logger = logger;
        this.$state = state;
        this.$collapsedHeight$delegate = collapsedHeight;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Dp dp) {
        float measuredValue = dp.unbox_impl();
        // Only heights strictly below initialCollapsedHeight are reported. The event carries the
        // sequence id and the whole state's toString. Reporting does not stop the update that
        // follows.
        if (Dp.compareTo_0680j_4_2(measuredValue, this.$initialCollapsedHeight) < 0) {
            this.$logger.invoke(new NonFatal.ComposeScreenExpandedHeightNegative("sequenceId", this.$state.getSequenceId(), this.$state.toString()));
        }
        MutableState<Dp> mutableState = this.$collapsedHeight$delegate;
        // Example: initial 56 dp, stored 100 dp and measured 40 dp give max(40, 56) + 100 = 156
        // dp. A measured 70 dp would give 170 dp.
        float current = mutableState.getValue().unbox_impl();
        // the measured height is clamped to the minimum before it is added
        mutableState.setValue(Dp.box_impl(Dp.constructor_impl(Dp.constructor_impl(RangesKt.coerceAtLeast(dp.unbox_impl(), this.$initialCollapsedHeight)) + current)));
        return Unit.INSTANCE;
    }
}

package androidx.compose.material3;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Adapts a four-argument measure block to three arguments by supplying the current value held in
 * the scope holder.
 */
public final class TabRowMeasureBlockAdapter implements Function3 {
    public final Function4 a;
    public final TabRowKt$TabRowImpl$1$scope$1$1 b;

    public TabRowMeasureBlockAdapter(Function4 layoutBlock, TabRowKt$TabRowImpl$1$scope$1$1 scopeHolder) {
        this.a = layoutBlock;
        this.b = scopeHolder;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        // The holder's value is read at every measure, so measurement always sees the latest
        // value, not one captured at construction.
        Object invoke = this.a.invoke((MeasureScope) scopeArg, (Measurable) measurableArg, (Constraints) constraintsArg, this.b.a.getValue());
        // The cast throws ClassCastException if the block returns anything other than a
        // MeasureResult.
        return (MeasureResult) invoke;
    }
}

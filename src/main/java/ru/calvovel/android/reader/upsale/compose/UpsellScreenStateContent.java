/*
 * Repeats an UpsellScreenLayout call. It stores the state, book id, close callback, nested content
 * lambda, source and dependency provider, so the same arguments reach the layout each time invoke
 * runs with a new Composer.
 */
package ru.calvovel.android.reader.upsale.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider;

public final class UpsellScreenStateContent implements Function2 {
    public final long bookId;
    public final int $$changed;
    /**
     * A second Function2 that is passed unchanged to UpsellScreenLayout; this class never invokes
     * it itself.
     */
    public final Function2 content;
    public final UpsellDependencyProvider dependencyProvider;
    public final Function0 onClose;
    public final SourceInternal source;
    public final State state;

    public UpsellScreenStateContent(State state, long bookId, Function0 onClose, Function2 content, SourceInternal source, UpsellDependencyProvider dependencyProvider, int changed) {
        this.state = state;
        this.bookId = bookId;
        this.onClose = onClose;
        this.content = content;
        this.source = source;
        this.dependencyProvider = dependencyProvider;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used. Bit 0 of the stored mask is set before
        // updateChangedFlags, so 2 becomes 3.
        UpsellScreenKt.UpsellScreenLayout(this.state, this.bookId, this.onClose, this.content, this.source, this.dependencyProvider, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

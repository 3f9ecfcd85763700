/*
 * Serves two unrelated calls through one function object, chosen by the kind field. Kind 0 treats
 * the captured object as a Modifier and calls ChangedChapterLabel; every other kind treats it as a
 * ColumnScope and calls CheckoutCompletionLoadingStateLayout. Because the object is typed Object,
 * the caller must pair each kind with a value of the matching type.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionLoadingStateLayoutKt;

public final class TocLoadingContent
implements Function2 {
    public final int $kind;
    public final Object $loading;
    public final int $$changed;

    /**
     * The object comes first and the kind last, as in new TocLoadingContent(modifier, changed, 0).
     */
    public TocLoadingContent(Object object, int changed, int kind) {
        this.$kind = kind;
        this.$loading = object;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only 0 is matched explicitly, so 1, -1 or any other value all reach the default branch.
        switch (this.$kind) {
            case 0: {
                // A captured value that is not a Modifier makes this cast throw
                // ClassCastException.
                Modifier modifier = (Modifier) this.$loading;
                Composer $composer = (Composer) o;
                ((Integer) o1).getClass();
                PersistentList<TocUiModel> list = ReaderTocTabKt.tocItems;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReaderTocTabKt.ChangedChapterLabel(modifier, $composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // A captured value that is not a ColumnScope makes this cast throw
                // ClassCastException.
                ColumnScope scope = (ColumnScope) this.$loading;
                Composer $composer = (Composer) o;
                ((Integer) o1).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CheckoutCompletionLoadingStateLayoutKt.CheckoutCompletionLoadingStateLayout(scope, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}

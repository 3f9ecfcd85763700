/*
 * Replays one of three composables, chosen by kind, against the given composer. Each takes the
 * single captured target plus the composer and updated flags. Kind 0 calls TimePickerKt.d with a
 * modifier, kind 1 renders banner block content with a callback, and any other kind shows a book
 * list filter result for a view model. The target's cast depends on the kind, so kind and target
 * must agree when constructing it.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.compose.SelveNixBannerBlockKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListScreenKt;
import ru.calvovel.android.ui.fragments.booklists.compose.ComposeBooksListViewModel;

public final class MultiTargetComposableLambda implements Function2 {
    public final int $kind;
    public final Object $target;
    public final int $$changed;

    /**
     * Parameter order is target, flags, kind, which differs from the field order.
     */
    public MultiTargetComposableLambda(Object target, int changed, int kind) {
        this.$kind = kind;
        this.$target = target;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Object target = this.$target;
        // Every branch sets bit 0 on these same captured flags, so 2 becomes 3.
        int changedFlags = this.$$changed;
        switch ($kind) {
            case 0:
                Modifier modifier = (Modifier) target;
                ((Integer) changed).intValue();
                // reading the field makes sure the file class is initialized
                float ignored = TimePickerKt.a;
                TimePickerKt.d(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) target;
                ((Integer) changed).intValue();
                SelveNixBannerBlockKt.SelveNixBannerBlockContent(function0, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Reached for every kind other than 0 and 1, not only 2.
            default:
                ComposeBooksListViewModel composeBooksListViewModel = (ComposeBooksListViewModel) target;
                ((Integer) changed).intValue();
                BooksListScreenKt.BooksListFiltersResult(composeBooksListViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

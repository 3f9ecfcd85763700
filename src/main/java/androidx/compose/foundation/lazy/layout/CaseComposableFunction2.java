/*
 * Composable restart lambdas are collected in one Function2 class, so that a composable can be run
 * again with the arguments it first received. The constructor keeps two captured arguments, a
 * content or callback function, the caller's original changed flags and a case number. On invoke,
 * the Composer arrives as the first argument and an integer as the second; that integer is unboxed
 * but never used. The stored flags are ORed with 1 and passed through updateChangedFlags, and the
 * target composable is then called again with the captured values.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.author.ui.aboutperson.AboutPersonScreenKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabKt;

// Recompose lambdas of several composables in one class; the case index in a selects the body.
public final class CaseComposableFunction2 implements Function2 {
    /**
     * Case number that selects which composable is called again.
     */
    public final int a;

    /**
     * First captured argument, passed as the first parameter of the target composable.
     */
    public final Object e;

    /**
     * Second captured argument, passed as the target composable's second parameter.
     */
    public final Object b;

    /**
     * Lambda or callback, passed as the third parameter once it has been cast to the type that
     * parameter expects.
     */
    public final Function c;

    /**
     * Changed flags from the original call; ORing in 1 sets the force bit so the restarted call
     * runs instead of being skipped.
     */
    public final int d;

    public CaseComposableFunction2(Object obj, Object obj2, Function function, int i, int i2) {
        this.a = i2;
        this.e = obj;
        this.b = obj2;
        this.c = function;
        this.d = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Function2 content = (Function2) this.c;
                int i = ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ((LazySaveableStateHolder) this.e).SaveableStateProvider(this.b, content, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function2 content2 = (Function2) this.c;
                int i2 = ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ((RetainedValuesStoreRegistry) this.e).LocalRetainedValuesStoreProvider(this.b, content2, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Function0 onBackClick = (Function0) this.c;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                AboutPersonScreenKt.TopBar((ImageVector) this.e, (String) this.b, onBackClick, (Composer) obj, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any case number other than 0 to 2 restarts the bookmarks list.
            default:
                Function1 onBookmarkAction = (Function1) this.c;
                int i3 = ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ReaderBookmarksTabKt.BookmarksList((ImmutableList) this.e, (Function1) this.b, onBookmarkAction, (Composer) obj, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds the arguments of one OneClickLoaderStateScaffold call: the column scope, title, subtitle,
 * loaded state and content slot. When invoked with a Composer, it calls
 * OneClickLoaderStateScaffold again with those same values, so it can serve as a Function2 of
 * (Composer, Integer) that Compose runs to restart that composable. The Integer argument is read
 * and discarded, and the stored $$changed mask is what gets forwarded.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState;

public final class BookmarkRenameDialogCardContent implements Function2 {
    public final ColumnScope $this_OneClickLoaderStateScaffold;
    public final String $title;
    public final String $subtitle;
    public final OneClickLoaderUiState.Loaded $state;
    public final Function2 $content;
    public final int $$changed;

    public BookmarkRenameDialogCardContent(ColumnScope columnScope, String str, String str2, OneClickLoaderUiState.Loaded loaded, Function2 function2, int i) {
        this.$this_OneClickLoaderStateScaffold = columnScope;
        this.$title = str;
        this.$subtitle = str2;
        this.$state = loaded;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ColumnScope columnScope = this.$this_OneClickLoaderStateScaffold;
        String str = this.$title;
        String str2 = this.$subtitle;
        Function2 function2 = this.$content;
        float f = OneClickLoaderContentKt.actionAreaHeight;
        // Setting bit 0 of the stored mask before updateChangedFlags asks the scaffold to execute
        // its body instead of skipping. For example, a stored mask of 0b0110 becomes 0b0111 before
        // the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OneClickLoaderContentKt.OneClickLoaderStateScaffold(columnScope, str, str2, this.$state, function2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

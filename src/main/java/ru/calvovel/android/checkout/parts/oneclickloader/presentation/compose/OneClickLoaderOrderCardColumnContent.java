/*
 * Restart callback for BookAuthorsText, which is called as an extension on a ColumnScope. The
 * scope and the book model are captured so the text can be rebuilt in the same column with the
 * supplied Composer. The Integer argument is ignored, and the stored mask is forwarded with bit 0
 * set.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderBookUiModel;

public final class OneClickLoaderOrderCardColumnContent implements Function2 {
    public final OneClickLoaderBookUiModel $book;
    public final int $$changed;
    /**
     * The column scope is kept because BookAuthorsText takes it as its receiver and it is passed
     * first.
     */
    public final ColumnScope $this_BookCardContent;

    public OneClickLoaderOrderCardColumnContent(ColumnScope columnScope, OneClickLoaderBookUiModel oneClickLoaderBookUiModel, int i) {
        this.$this_BookCardContent = columnScope;
        this.$book = oneClickLoaderBookUiModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ColumnScope columnScope = this.$this_BookCardContent;
        OneClickLoaderBookUiModel oneClickLoaderBookUiModel = this.$book;
        float f = OneClickLoaderOrderCardKt.IconSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OneClickLoaderOrderCardKt.BookAuthorsText(columnScope, oneClickLoaderBookUiModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds a BookLoading and two no-argument callbacks and, when invoked with a Composer, calls
 * XmlToComposeArtCellKt.bookLoadingArtCell with them in constructor order. The second invoke
 * argument must be an Integer for the cast to succeed, but the call's changed value comes from the
 * stored flag.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.tiles.viewholder.model.BookLoading;

public final class BookLoadingArtCellLambda implements Function2 {
    public final BookLoading bookLoading;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final int $flag;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        Composer composer = (Composer) composerValue;
        BookLoading bookLoading = this.bookLoading;
        Function0 firstCallback = this.firstCallback;
        Function0 secondCallback = this.secondCallback;
        // The stored flag gets bit 0 set, and updateChangedFlags then adjusts it for the callee.
        XmlToComposeArtCellKt.bookLoadingArtCell(bookLoading, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1));
        return Unit.INSTANCE;
    }

    public BookLoadingArtCellLambda(BookLoading bookLoading, Function0 firstCallback, Function0 secondCallback, int flag) {
        this.bookLoading = bookLoading;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.$flag = flag;
    }
}

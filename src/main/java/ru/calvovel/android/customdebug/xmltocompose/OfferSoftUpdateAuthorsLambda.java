/*
 * Routes one Function2 to three composables by the stored kind: 0 draws a book offer button, 1 the
 * soft update box content, and any other value an author item. Each branch takes one object and
 * one function from the two generic fields and casts them to the types its callee needs, so
 * whoever calls the constructor must match the kind to the argument types. Changed flags are the
 * stored flag with bit 0 set, passed through updateChangedFlags.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.pricemapper.models.BookOffer;
import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateLayoutKt;

public final class OfferSoftUpdateAuthorsLambda implements Function2 {
    public final int $kind;
    public final Object obj;
    /**
     * Typed as kotlin.Function so it can hold either a Function0, for kinds 0 and 1, or a
     * Function1, for the author item.
     */
    public final Function function;
    public final int $flag;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.$kind;
        int flag = this.$flag;
        Function function = this.function;
        Object obj = this.obj;
        switch (kind) {
            case 0: {
                BookOffer bookOffer = (BookOffer) obj;
                Function0 function0 = (Function0) function;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                XmlToComposeArtCellMiddlePartKt.bookOfferButton(bookOffer, function0, composer, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                BoxScope boxScope = (BoxScope) obj;
                Function0 function0 = (Function0) function;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                SoftUpdateLayoutKt.softUpdateBoxContent(boxScope, function0, composer, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
            default: {
                // In the default branch obj must be a String; a BookOffer or BoxScope stored here
                // would throw ClassCastException at this cast.
                String text = (String) obj;
                Function1 function1 = (Function1) function;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                AuthorsBlockKt.authorItem(text, function1, composer, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public OfferSoftUpdateAuthorsLambda(Object obj, Function function, int flag, int kind) {
        this.$kind = kind;
        this.obj = obj;
        this.function = function;
        this.$flag = flag;
    }
}

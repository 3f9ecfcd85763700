/*
 * One restart lambda serving two composables, chosen by kind: the authors block header, fed value
 * and a Function0, or the book title text, fed an ArtSliderTileItem and value. Each constructor
 * fixes kind and puts its object in target, and invoke casts target back to the type its branch
 * needs.
 */
package app.authors.block;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.view.BookItemKt;

public final class SliderItemLambda implements Function2 {
    // 0: authors block header, 1: book title text
    public final int kind;
    public final int value;
    public final int firstFlags;
    /**
     * Typed as Object so one field can hold either argument. The same constructor that sets kind
     * also fills this field, which keeps the casts in invoke matched to the branch.
     */
    public final Object target;
    public final int secondFlags;

    public SliderItemLambda(int value, int firstFlags, Function0 function0, int secondFlags) {
        this.kind = 0;
        this.value = value;
        this.firstFlags = firstFlags;
        this.target = function0;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                Integer num = (Integer) p1;
                // Here firstFlags gets the forced bit and secondFlags is passed as is, as in the
                // book title branch.
                AuthorsBlockKt.AuthorsBlockHeader(this.value, (Function0) this.target, $composer, RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1), this.secondFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, although the constructors only ever set 1.
            // firstFlags gets the forced bit, secondFlags passes unchanged, and the Integer
            // argument is not read.
            default:
                Composer $composer2 = (Composer) p0;
                Integer num2 = (Integer) p1;
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1);
                BookItemKt.BookTitleText((ArtSliderTileItem) this.target, this.value, $composer2, $changed2, this.secondFlags);
                return Unit.INSTANCE;
        }
    }

    public SliderItemLambda(ArtSliderTileItem item, int value, int firstFlags, int secondFlags) {
        this.kind = 1;
        this.target = item;
        this.value = value;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }
}

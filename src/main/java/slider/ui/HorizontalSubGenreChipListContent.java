/*
 * Holds the genre list, selected index and selection callback for re-running
 * HorizontalSubGenreChipList. The runtime's Object call is unpacked and handed to the typed
 * invoke.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.view.HorizontalSubGenreChipListKt;

/* Restart lambda: recomposes HorizontalSubGenreChipList with the captured arguments. */
public final class HorizontalSubGenreChipListContent implements Function2 {
    public final List $genres;
    /**
     * The index is stored exactly as given; nothing here checks it against the size of genres.
     */
    public final int $genreIndex;
    public final Function1 $onGenreSelected;
    public final int $$changed;

    /**
     * The constructor takes genres, index, flags, callback, while the call uses genres, callback,
     * index; the fields bridge the two orders.
     */
    public HorizontalSubGenreChipListContent(List genres, int genreIndex, int changed, Function1 onGenreSelected) {
        this.$genres = genres;
        this.$onGenreSelected = onGenreSelected;
        this.$genreIndex = genreIndex;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The flags are the stored ones with bit 0 set; the changed parameter is unused.
        HorizontalSubGenreChipListKt.HorizontalSubGenreChipList(this.$genres, this.$onGenreSelected, this.$genreIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

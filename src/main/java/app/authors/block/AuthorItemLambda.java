/*
 * Lets Compose re-run an author card from a recompose scope by handing the stored item, width,
 * content slot and click callback back to AuthorsBlockKt.AuthorCard along with the current
 * composer.
 */
package app.authors.block;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.shared.author.presentation.AuthorItemUiState;
import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;

public final class AuthorItemLambda implements Function2 {
    public final AuthorItemUiState item;
    public final float itemWidth;
    public final Function3 content;
    public final Function1 onClick;
    public final int changedFlags;

    public AuthorItemLambda(AuthorItemUiState item, float itemWidth, Function3 content, Function1 onClick, int changedFlags) {
        this.item = item;
        this.itemWidth = itemWidth;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        Integer num = (Integer) p1;
        // The captured changedFlags are passed with the forced bit set and normalised by
        // updateChangedFlags. The Integer the caller supplies is never read.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AuthorsBlockKt.AuthorCard(this.item, this.itemWidth, this.content, this.onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}

/*
 * Re-invokes the whole authors block from a recompose scope, passing back the modifier, the
 * immutable author list, the separate author count and the callbacks this object was built with.
 */
package app.authors.block;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks;
import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;

public final class AuthorsBlockLambda implements Function2 {
    public final Modifier modifier;
    public final ImmutableList authors;
    /**
     * Stored apart from authors and passed on exactly as given; nothing here checks it against the
     * list's size.
     */
    public final int authorCount;
    public final AuthorBlockCallbacks callbacks;
    public final int changedFlags;
    public final int extraFlags;

    public AuthorsBlockLambda(Modifier modifier, ImmutableList authors, int authorCount, AuthorBlockCallbacks callbacks, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.authors = authors;
        this.authorCount = authorCount;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        Integer num = (Integer) p1;
        // Only changedFlags gets the forced bit and goes through updateChangedFlags. extraFlags
        // reaches AuthorsBlock unchanged as its last argument, and the Integer passed in by the
        // caller is ignored.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AuthorsBlockKt.AuthorsBlock(this.modifier, this.authors, this.authorCount, this.callbacks, $composer, $changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Recomposition entry for an author block: it keeps the modifier, block, analytics source, flags,
 * snackbar host state and both bit masks from one AuthorBlockKt.AuthorBlock call, and replays that
 * call with a fresh Composer whenever Compose re-invokes it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockAuthors;

public final class AuthorBlockWithSourceComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final ContentBlockAuthors $block;
    public final int $flags;
    public final Modifier $modifier;
    public final SnackbarHostState $snackbarHostState;
    public final SourceInternal $source;

    public AuthorBlockWithSourceComposable(Modifier modifier, ContentBlockAuthors contentBlockAuthors, SourceInternal sourceInternal, int i, SnackbarHostState snackbarHostState, int i2, int i3) {
        $modifier = modifier;
        $block = contentBlockAuthors;
        $source = sourceInternal;
        $flags = i;
        $snackbarHostState = snackbarHostState;
        $$changed = i2;
        $$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the captured masks matter here, since the second invoke argument is read and thrown
        // away. Setting bit 0 on $$changed before updateChangedFlags marks the replay, and
        // $$default is forwarded as captured.
        AuthorBlockKt.AuthorBlock($modifier, $block, $source, $flags, $snackbarHostState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}

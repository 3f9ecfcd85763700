package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterDraftViewKt;
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCoverKt;
import ru.calvovel.android.tiles.viewholder.model.Cover;

/* Re-runs one of several two-argument composables, chosen by id, on recomposition. */
public final class MenuContentOrLocalsProviderLambda implements Function2 {
    /**
     * Determines the cast of first and second; a wrong pairing throws ClassCastException when
     * invoked.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Callers must pass changed, first, id, second in that order, unlike the field layout.
     */
    public MenuContentOrLocalsProviderLambda(int changed, Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        // Ids 0, 1 and 2 are explicit; every other id takes the default branch and expects a Cover
        // and a String.
        switch (this.id) {
            case 0: {
                ToggleableAppBarItem toggleableAppBarItem = (ToggleableAppBarItem) first;
                AppBarMenuState appBarMenuState = (AppBarMenuState) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The call goes through the captured item itself, so the menu content stays tied
                // to that instance.
                toggleableAppBarItem.MenuContent(appBarMenuState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                CompositionLocalContext compositionLocalContext = (CompositionLocalContext) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Restores the captured composition locals around content on each re-run.
                CompositionLocalKt.CompositionLocalProvider(compositionLocalContext, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                String firstText = (String) first;
                String secondText = (String) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ChapterDraftViewKt.ChapterDraftText(firstText, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Cover cover = (Cover) first;
                String text = (String) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                XmlToComposeArtCoverKt.CoverImage(cover, text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Replays one of three composables with a single captured value, chosen by flag. Flag 0 draws
 * EpisodeDetails for an audio-serial episode item, 1 draws languageRow for an ArtLanguage, and any
 * other value draws BooksListLoading with a Modifier. The caller must pair flag with a matching
 * value type, since each branch casts details directly and a mismatch throws ClassCastException on
 * invoke.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem;
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCellMiddlePartKt;
import ru.calvovel.android.tiles.viewholder.model.ArtLanguage;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBodyKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListCallbacks;

public final class ContentSlotLambda implements Function2 {
    // Selects which composable is invoked with the captured value.
    public final int flag;
    /**
     * Typed only as Object because its meaning depends on flag; for example, flag 1 requires an
     * ArtLanguage here.
     */
    public final Object details;
    public final int changedFlags;

    public ContentSlotLambda(Object details, int changedFlags, int flag) {
        this.flag = flag;
        this.details = details;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flag = this.flag;
        int changedFlags = this.changedFlags;
        Object captured = this.details;
        // Each branch sets bit 0 of the captured mask through updateChangedFlags, so the chosen
        // composable runs as a forced recomposition.
        switch (flag) {
            case 0:
                AudioSerialEpisodeAdapterItem details = (AudioSerialEpisodeAdapterItem)captured;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AudioSerialEpisodeKt.EpisodeDetails(details, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ArtLanguage language = (ArtLanguage)captured;
                Composer languageComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                XmlToComposeArtCellMiddlePartKt.languageRow(language, languageComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Every flag other than 0 and 1 lands here, so a value such as 2 or -1 still shows the
            // loading list.
            default:
                Modifier modifier = (Modifier)captured;
                Composer loadingComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                BooksListCallbacks booksListCallbacks = BooksListBodyKt.defaultCallbacks;
                BooksListBodyKt.BooksListLoading(modifier, loadingComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

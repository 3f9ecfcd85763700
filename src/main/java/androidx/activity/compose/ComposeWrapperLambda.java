/*
 * Re-runs one of four composables, chosen by classId, with a captured receiver and the stored
 * changed flags with bit 0 set.
 */
package androidx.activity.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.bookcard.presentation.ui.compose.AudioSerialEpisodeKt;
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCellMiddlePartKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel;
import ru.calvovel.android.tiles.viewholder.model.Podcast;

public final class ComposeWrapperLambda implements Function2 {
    public final int classId;
    public final Object this$0;
    public final int this$1;

    /**
     * this$0 is the receiver and this$1 holds the changed flags, not a second receiver.
     */
    public ComposeWrapperLambda(Object receiver, int changed, int classId) {
        this.classId = classId;
        this.this$0 = receiver;
        this.this$1 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both call arguments are cast before any branch: the first must be a Composer and the
        // second an Integer, or invoke throws before a composable runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any value other than 0, 1 and 2 reaches the dots-line branch.
        switch (this.classId) {
            case 0:
                Function1 function1 = (Function1) this.this$0;
                // Same call as ComposeDelegateLambda case 0: the Function1 goes to
                // ReportDrawnAfter.
                ReportDrawnKt.ReportDrawnAfter(function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$1 | 1));
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope = (RowScope) this.this$0;
                // DetailSeparator runs on the captured RowScope.
                AudioSerialEpisodeKt.DetailSeparator(rowScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$1 | 1));
                return Unit.INSTANCE;
            case 2:
                Podcast podcast = (Podcast) this.this$0;
                // The captured Podcast is handed to podcastText.
                XmlToComposeArtCellMiddlePartKt.podcastText(podcast, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$1 | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.this$0;
                PersistentList<TocUiModel> persistentList = ReaderTocTabKt.tocItems;
                // A stored flags value of 4 is sent as updateChangedFlags(5).
                ReaderTocTabKt.DotsLine(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$1 | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Re-invokes one of six composables with the receiver captured at construction, selected by
 * classId. Each call passes a Composer and the stored changed flags with bit 0 forced on. The
 * receivers range from lambdas and a ColumnScope to model objects and a plain String, so the field
 * is untyped and each branch casts it to what its composable needs.
 */
package androidx.activity.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.UpdatedSequenceInfoAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.UpdatedSequenceInfoViewHolderKt;
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterLoadingLayoutKt;
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCellMiddlePartKt;
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewViewKt;
import ru.calvovel.android.tiles.viewholder.model.BookReading;

public final class ComposeDelegateLambda implements Function2 {
    public final int classId;
    public final int $updateChangedFlags;
    public final Object $updateState;

    /**
     * $updateState holds the receiver and $updateChangedFlags holds the incoming changed flags.
     * Like the sibling lambdas, the arguments come in the order receiver, flags, classId.
     */
    public ComposeDelegateLambda(Object receiver, int changed, int classId) {
        this.classId = classId;
        this.$updateState = receiver;
        this.$updateChangedFlags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // classId values 0 to 4 map to fixed composables. 5 and every other unmatched value,
        // negatives included, take the String branch.
        switch (this.classId) {
            case 0:
                Function1 function1 = (Function1) this.$updateState;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The Function1 receiver goes to ReportDrawnAfter. With stored flags 0, the call
                // receives updateChangedFlags(1).
                ReportDrawnKt.ReportDrawnAfter(function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Function2 function2 = (Function2) this.$updateState;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // DisableSelection composes this Function2 content with text selection turned off
                // inside it.
                SelectionContainerKt.DisableSelection(function2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ColumnScope columnScope = (ColumnScope) this.$updateState;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The loading layout runs on the captured ColumnScope, so the receiver must be a
                // ColumnScope.
                ChooseChapterLoadingLayoutKt.ChooseChapterLoadingLayout(columnScope, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                UpdatedSequenceInfoAdapterItem updatedSequenceInfoAdapterItem = (UpdatedSequenceInfoAdapterItem) this.$updateState;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Draws the cover for the captured sequence-info adapter item.
                UpdatedSequenceInfoViewHolderKt.SequenceInfoCover(updatedSequenceInfoAdapterItem, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                BookReading bookReading = (BookReading) this.$updateState;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Passes the captured BookReading to contentProgress together with the adjusted
                // flags.
                XmlToComposeArtCellMiddlePartKt.contentProgress(bookReading, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return Unit.INSTANCE;
            default:
                String text = (String) this.$updateState;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // If the receiver is not a String, for example when a non-text receiver is paired
                // with classId 5, this cast throws ClassCastException.
                WriteReviewViewKt.writeReviewHead(text, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

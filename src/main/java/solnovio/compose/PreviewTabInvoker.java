/*
 * Calls one of four composables that need only a Composer and a changed mask: a loading chapter
 * row, an empty-bookmark preview, a follows content header, or a clipped table-of-contents header.
 * invoke picks the target by variant and gives each one the same stored mask with bit 0 set. A
 * null or non-Integer second argument fails at the unboxing in each branch, before any composable
 * is called.
 */
package solnovio.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterLoadingLayoutKt;
import ru.calvovel.android.chapterlist.ui.compose.bookmark.EmptyBookmarkViewKt;
import ru.calvovel.android.follows.ui.components.FollowsContentBlockKt;
import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel;

public final class PreviewTabInvoker implements Function2 {
    // Selects which composable is restarted
    public final int variant;
    /**
     * Shared by all four targets; for example, 6 becomes 7 before updateChangedFlags.
     */
    public final int changed;

    /**
     * The parameters come as changed and then variant, so callers must keep that order; both are
     * plain ints, so a swap would still compile.
     */
    public PreviewTabInvoker(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.variant) {
            case 0:
                ((Integer) flagsObject).intValue();
                ChooseChapterLoadingLayoutKt.LoadingChapter((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) flagsObject).intValue();
                EmptyBookmarkViewKt.EmptyBookmarkViewPreview((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                {
                    ((Integer) flagsObject).intValue();
                    PersistentList<FollowContentItem.ContentData> previewItems = FollowsContentBlockKt.previewItems;
                    FollowsContentBlockKt.contentHeader((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            // Any variant other than 0, 1 or 2 ends here and calls ClippedHeader.
            default:
                {
                    ((Integer) flagsObject).intValue();
                    PersistentList<TocUiModel> previewItems = ReaderTocTabKt.previewItems;
                    ReaderTocTabKt.ClippedHeader((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}

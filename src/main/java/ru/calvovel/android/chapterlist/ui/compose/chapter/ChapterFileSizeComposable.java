/*
 * Redraws the download header of the chapters tab by calling HeaderForDownloadBookView with the
 * Composer given to invoke. It also passes a flag, a file size in a unit, two actions and a mask,
 * all fixed at construction. Only the mask is changed before the call: its lowest bit is set.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.utils.FileSizeInUnit;

public final class ChapterFileSizeComposable implements Function2 {

    public final boolean flag;

    public final FileSizeInUnit fileSize;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final int changed;

    /**
     * Values are stored as given with no checks, so a null fileSize or null action reaches the
     * header call unchanged.
     */
    public ChapterFileSizeComposable(boolean z, FileSizeInUnit fileSizeInUnit, Function0 function0, Function0 function02, int i) {
        this.flag = z;
        this.fileSize = fileSizeInUnit;
        this.firstAction = function0;
        this.secondAction = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int constant = ChaptersTabLayoutKt.chaptersTabConstant;
        // Only the lowest bit is added; every other bit of the caller's mask enters
        // updateChangedFlags as passed in.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChaptersTabLayoutKt.HeaderForDownloadBookView(this.flag, this.fileSize, this.firstAction, this.secondAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

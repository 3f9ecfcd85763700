/*
 * Stores the arguments of one of three composables so that a later call with a Composer and an
 * Integer can run that composable. The variant field picks the target, and the two Object fields
 * and two int fields mean something different for each target. Each instance must therefore be
 * built with argument types that match its variant, or invoke fails with a ClassCastException when
 * it casts them.
 */
package solnovio.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterCallbacks;
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterViewModel;
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterLayoutKt;
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayController;
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayKt;
import ru.calvovel.android.year.review.ui.YearReviewSmallViewHolderLayoutKt;

public final class ChapterLayoutDispatcher implements Function2 {
    // Selects the composable: 0 = chapter layout, 1 = brightness overlay, otherwise year review
    public final int variant;
    /**
     * For variant 0 this is a ChooseChapterViewModel, for variant 1 a BrightnessOverlayController,
     * and for any other variant a PaddingValues.
     */
    public final Object firstArg;
    /**
     * By the same variant rule this is a ChooseChapterCallbacks, a Modifier or a Function0.
     */
    public final Object secondArg;
    /**
     * In variant 0 this is a plain int argument of ChooseChapterLayout; in the other variants it
     * is the changed mask.
     */
    public final int firstInt;
    /**
     * In variant 0 this is the changed mask; in the other variants it is the last int argument,
     * passed on unmodified.
     */
    public final int secondInt;

    /**
     * The parameters come as firstInt, secondInt, variant and then the objects, which is not the
     * order the fields are declared in.
     */
    public ChapterLayoutDispatcher(int firstInt, int secondInt, int variant, Object firstArg, Object secondArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        int secondInt = this.secondInt;
        int firstInt = this.firstInt;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (variant) {
            case 0:
                ((Integer) flagsObject).intValue();
                // Only the changed mask gets bit 0 set; for example, a secondInt of 4 reaches
                // updateChangedFlags as 5.
                ChooseChapterLayoutKt.ChooseChapterLayout((ChooseChapterViewModel) firstArg, (ChooseChapterCallbacks) secondArg, firstInt, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) flagsObject).intValue();
                // Reads a static of BrightnessOverlayKt without using it.
                // (BrightnessOverlayKt.defaultValue: the built BrightnessOverlay.kt holds no such static)
                // In this branch firstInt is the changed mask and secondInt is passed after it as
                // the default-parameter mask, which is the reverse of case 0.
                BrightnessOverlayKt.BrightnessOverlay((BrightnessOverlayController) firstArg, (Modifier) secondArg, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, including a negative one, lands here.
            default:
                ((Integer) flagsObject).intValue();
                // The argument order is the same as in variant 1: firstInt is ORed with 1 and goes
                // through updateChangedFlags, while secondInt is passed as is.
                YearReviewSmallViewHolderLayoutKt.YearReviewSmallViewHolderLayout((PaddingValues) firstArg, (Function0) secondArg, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
        }
    }
}

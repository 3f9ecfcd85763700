/*
 * Replays one of three composable calls with captured arguments when invoked with a Composer and
 * an Integer. The id picks the call: 0 the switchable art slider block, 1 a book finder question
 * option, and any other value the large year review content. The untyped fields first, second and
 * callback are cast per branch, so what is stored must match the id. The four-argument constructor
 * always sets id 2, while the five-argument one takes the id from its caller.
 */
package homepage.sliders;

import android.os.Parcelable;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.QuestionOptionUiModel;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.BookFinderQuizKt;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSliderBlockKt;
import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayoutKt;

public final class ContentBlockLambda implements Function2 {
    // 0: switchable art slider block, 1: book finder option, 2: year review layout
    public final int id;
    /**
     * Slider block for id 0, Modifier for id 1, PaddingValues for the default branch.
     */
    public final Object first;
    /**
     * Function0 for id 0 and the default branch, Function1 for id 1.
     */
    public final Function callback;
    /**
     * HomeTab for id 0, QuestionOptionUiModel for id 1, Function3 for the default branch.
     */
    public final Object second;
    public final int changed;

    public ContentBlockLambda(PaddingValues paddingValues, Function0 function0, Function3 function3, int changed) {
        this.id = 2;
        this.first = paddingValues;
        this.callback = function0;
        this.second = function3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fields are copied to locals once; each branch then casts them, and a mismatch between id
        // and stored objects throws ClassCastException.
        int changed = this.changed;
        Object second = this.second;
        Function callback = this.callback;
        Object first = this.first;
        switch (this.id) {
            case 0: {
                ContentBlockSwitchableTabsSlider slider = (ContentBlockSwitchableTabsSlider) first;
                HomeTab tab = (HomeTab) second;
                Function0 function0 = (Function0) callback;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // As in every branch, bit 0 of the stored flags is set before updateChangedFlags,
                // so a stored 0 is passed on as the update of 1.
                SwitchableArtSliderBlockKt.SwitchableArtSliderBlock(slider, tab, function0, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                QuestionOptionUiModel model = (QuestionOptionUiModel) second;
                Function1 function1 = (Function1) callback;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                BookFinderQuizKt.QuestionOptionItem(modifier, model, function1, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                PaddingValues paddingValues = (PaddingValues) first;
                Function0 function0 = (Function0) callback;
                Function3 function3 = (Function3) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                YearReviewLargeViewHolderLayoutKt.YearReviewLargeContent(paddingValues, function0, function3, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the id directly; the second value is stored as given and is cast only by the branch
     * that id selects.
     */
    public ContentBlockLambda(Object first, Parcelable parcelable, Function function, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = parcelable;
        this.callback = function;
        this.changed = changed;
    }
}

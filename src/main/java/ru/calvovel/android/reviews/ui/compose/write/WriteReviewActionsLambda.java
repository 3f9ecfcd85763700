/*
 * Runs one of three no-argument actions picked by classId, each built from the two captured
 * objects, first and second. Case 0 sends the current review text to a callback. Case 1 asks an
 * art slider's view model to load arts for a slider block. Any other value closes the webtoon
 * reader through its view model. Every branch returns Unit.
 */
package ru.calvovel.android.reviews.ui.compose.write;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider;
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;
import ru.calvovel.android.webtoon.core.WebtoonMsg;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState;
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel;

// Action lambda shared by several call sites; classId selects which action runs
public final class WriteReviewActionsLambda implements Function0 {
    /**
     * Also fixes the types that first and second must have; a wrong pairing throws
     * ClassCastException in invoke.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    public WriteReviewActionsLambda(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                ((Function1) first).invoke(((WriteReviewData) second).getReviewText());
                return Unit.INSTANCE;
            }
            case 1: {
                // The holder is kept as a BlockViewHolder, so its view model has to be cast before
                // loadArts can be called.
                BlockViewHolder holder = (ArtSliderViewHolder) first;
                ContentBlockSlider slider = (ContentBlockSlider) second;
                ((ArtSliderHolderViewModel) holder.getViewModel()).loadArts(slider);
                return Unit.INSTANCE;
            }
            default: {
                WebtoonViewModel model = (WebtoonViewModel) first;
                State state = (State) second;
                // Reads the state's current value at the time invoke runs, taking the chapter id,
                // the page total and the webtoon id from it.
                model.sendMsg(new WebtoonMsg.CloseWebtoonReader(null,
                        ((WebtoonScreenState) state.getValue()).getChapterId(),
                        ((WebtoonScreenState) state.getValue()).getTotalPages(),
                        ((WebtoonScreenState) state.getValue()).getWebtoonId(), 1, null));
                return Unit.INSTANCE;
            }
        }
    }
}

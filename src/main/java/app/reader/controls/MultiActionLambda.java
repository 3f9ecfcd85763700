/*
 * Bundles three unrelated no-argument actions in one class, with variant choosing the body and
 * first and second holding its two inputs, whose types depend on the variant. Variant 0 derives a
 * price label from two Compose states, variant 1 builds Koin parameters for a quiz view holder,
 * and any other value sends a benefit-details click to a callback.
 */
package app.reader.controls;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolder;

import ru.calvovel.android.reader.readernew.contract.ProgressState;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder;
import ru.calvovel.android.subscription.presentation.model.LandingAction;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitItemUiState;

public final class MultiActionLambda implements Function0 {
    // Selects which body this lambda runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public MultiActionLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                State progressState = (State) first;
                State showPriceState = (State) second;
                float buttonHeight = ReaderBottomBarKt.DraftButtonHeight;
                String buyPriceFormatted = ((ProgressState) progressState.getValue()).getBuyPriceFormatted();
                // Yields the formatted buy price only when it is non-null and the show-price state
                // holds true; a null price, or a price with the flag false, gives null.
                return (buyPriceFormatted == null || !((Boolean) showPriceState.getValue()).booleanValue()) ? null : buyPriceFormatted;
            case 1:
                ContentBlockBookFinderQuiz contentBlockBookFinderQuiz = (ContentBlockBookFinderQuiz) first;
                BookFinderQuizViewHolder bookFinderQuizViewHolder = (BookFinderQuizViewHolder) second;
                int stable = BookFinderQuizViewHolder.$stable;
                // The quiz block comes before the home tab, the order in which they are read back
                // by position; the trailing 2 makes the Kotlin default-argument constructor use
                // the declared default for the second parameter instead of the null passed.
                return new ParametersHolder(CollectionsKt.mutableListOf(contentBlockBookFinderQuiz, bookFinderQuizViewHolder.getHomeTab()), null, 2, null);
            default:
                Function1 onAction = (Function1) first;
                LitresSubscriptionBenefitItemUiState benefitState = (LitresSubscriptionBenefitItemUiState) second;
                // Wraps the benefit's type in a click action for the callback; the caller gets
                // Unit back.
                onAction.invoke(new LandingAction.BenefitDetailsClick(benefitState.getType()));
                return Unit.INSTANCE;
        }
    }
}

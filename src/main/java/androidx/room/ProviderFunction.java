/*
 * Wraps one captured object and a kind number as a no-argument function, so a single class serves
 * many small callbacks and dependency-injection parameter factories. invoke casts source to the
 * type its kind expects. It then either performs an action and returns Unit, builds a Koin
 * parameter holder from values read off the source, or returns an object built or read from it.
 * Nothing is computed at construction; every read happens when invoke runs.
 */
package androidx.room;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.room.support.AutoCloser;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import com.vk.id.internal.di.VKIDDepsProd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.checkout.parts.completion.presentation.model.CheckoutCompletionArgs;
import ru.calvovel.android.core.models.filters.FilterLanguagesArgs;
import ru.calvovel.android.core.models.player.PlayerChaptersAndBookmarksArgs;
import ru.calvovel.android.playerx.ui.player.compose.PlayerScreenKt;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.recommendationssurvey.presentation.RecommendationsSurveyViewModel;
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyIntent;
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.BookToReadByLitresSubscriptionBlockViewModel;

public final class ProviderFunction implements Function0 {

    /**
     * Selects the branch in invoke; kinds 0 to 10 have their own cases and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;

    /**
     * Its runtime type must match what the kind's branch casts to, otherwise invoke throws
     * ClassCastException.
     */
    public final Object source;

    public ProviderFunction(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) this.source;
                AutoCloser autoCloser = invalidationTracker.h;
                // The tracker may have no auto-closer; only when one exists is its count
                // decremented and a close scheduled.
                if (autoCloser != null) {
                    autoCloser.decrementCountAndScheduleClose();
                }
                return Unit.INSTANCE;
            case 1:
                final WorkDatabase_Impl database = (WorkDatabase_Impl) this.source;
                int i = WorkDatabase_Impl.v;
                // Each call builds a fresh DAO around the captured database.
                return new WorkTagDao_Impl(database);
            case 2:
                PlayerChaptersAndBookmarksArgs chaptersArgs = (PlayerChaptersAndBookmarksArgs) this.source;
                // Kinds 2, 5, 6 and 8 return Koin parameter holders: kind 2 passes only the book
                // id, kind 5 the whole args object, and kind 6 the languages list.
                return ParametersHolderKt.parametersOf(chaptersArgs.getBookId());
            case 3:
                MutableState showBackupDialog = (MutableState) this.source;
                showBackupDialog.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            case 4:
                VKIDDepsProd deps = (VKIDDepsProd) this.source;
                return VKIDDepsProd.g(deps);
            case 5:
                CheckoutCompletionArgs completionArgs = (CheckoutCompletionArgs) this.source;
                return ParametersHolderKt.parametersOf(completionArgs);
            case 6:
                FilterLanguagesArgs languagesArgs = (FilterLanguagesArgs) this.source;
                return ParametersHolderKt.parametersOf(languagesArgs.getLanguages());
            case 7:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.source;
                return PlayerScreenKt.showPlayerMenu(playerViewModel);
            case 8:
                ReaderViewActivity activity = (ReaderViewActivity) this.source;
                ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
                // Reads the reader book twice, so the hub id and the draft flag are taken at call
                // time and passed in that positional order.
                return ParametersHolderKt.parametersOf(activity.getReaderBook().getHubId(), activity.getReaderBook().isDraft());
            case 9:
                RecommendationsSurveyViewModel surveyViewModel = (RecommendationsSurveyViewModel) this.source;
                surveyViewModel.processIntent(SurveyIntent.Close.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                LazyListState lazyListState = (LazyListState) this.source;
                // Returns the list layout info as read when invoke runs, not as it was when this
                // function was built.
                return lazyListState.getLayoutInfo();
            default:
                BookToReadByLitresSubscriptionBlockViewModel blockViewModel = (BookToReadByLitresSubscriptionBlockViewModel) this.source;
                blockViewModel.handleOpenOrPlayBook();
                return Unit.INSTANCE;
        }
    }
}

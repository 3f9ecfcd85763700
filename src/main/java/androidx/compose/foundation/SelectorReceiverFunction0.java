/*
 * A Function0 whose invoke() runs one of sixteen lambda bodies, chosen by selector a, on the
 * captured receiver b. Cases 0 to 14 match exactly, and every other selector sends the
 * FormatsBannerClick action to a Function1. Query bodies return a value, such as a Boolean, a
 * rectangle or a classifier. Factory bodies build a new DAO, Slider, adapter or Koin
 * ParametersHolder on every call. Action bodies change state or fire a callback and return Unit.
 * Each case casts b to its own type, so the selector and the receiver must be chosen together.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusTargetModifierNodeKt;
import androidx.room.InvalidationTracker;
import androidx.room.support.AutoCloser;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;

import com.vk.id.internal.di.VKIDDepsProd;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.banner.BannersView;
import ru.calvovel.android.banner.utils.Slider;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.core.models.player.PlayerChaptersAndBookmarksArgs;
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.PlayerScreenKt;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.recommendationssurvey.presentation.RecommendationsSurveyViewModel;
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyIntent;
import ru.calvovel.android.shared.homepage.domain.models.LocalContentBlockBookToReadByLitresSubscription;
import ru.calvovel.android.subscription.presentation.model.LandingAction;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorAdapter;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestAdapter;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestPopularAdapter;
import ru.calvovel.search.ui.FilterableSearchFragment;

public final class SelectorReceiverFunction0 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int a;
    /**
     * The receiver is typed Object; a mismatched selector and receiver surfaces as
     * ClassCastException when invoke() runs.
     */
    public final Object b;

    public SelectorReceiverFunction0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                ScrollState scrollState = (ScrollState) this.b;
                ScrollState.Companion companion = ScrollState.Companion;
                boolean z = false;
                // Reports whether the content can scroll backward. A value of 0 gives false, and
                // 45 gives true. It is the counterpart of the forward check in
                // PairedReceiverFunction0.
                if (scrollState.getValue() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                return FocusTargetModifierNodeKt.getFocusedRect(((ScrollableNode) this.b).V);
            case 2:
                // With no auto-closer configured this body does nothing. With one, it raises the
                // closer's reference count and reopens the database if it was closed.
                AutoCloser autoCloser = ((InvalidationTracker) this.b).h;
                if (autoCloser != null) {
                    autoCloser.incrementCountAndEnsureDbIsOpen();
                }
                return Unit.INSTANCE;
            case 3:
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.b;
                int i = WorkDatabase_Impl.v;
                // A new DependencyDao_Impl is built on each invocation for the captured database.
                return new DependencyDao_Impl(workDatabase_Impl);
            case 4:
                return ParametersHolderKt.parametersOf(((PlayerChaptersAndBookmarksArgs) this.b).getBookId());
            case 5:
                List list = (List) this.b;
                SerializerCache<? extends Object> serializerCache = SerializersCacheKt.a;
                // Returns the first KType's classifier. An empty list throws
                // IndexOutOfBoundsException.
                return ((KType) list.get(0)).getClassifier();
            case 6:
                return VKIDDepsProd.p((VKIDDepsProd) this.b);
            case 7:
                BannersView bannersView = (BannersView) this.b;
                BannersView.Companion companion2 = BannersView.Companion;
                return new Slider(bannersView);
            case 8:
                MutableState mutableState = (MutableState) this.b;
                // Flips the stored Boolean: false becomes true and true becomes false. The state
                // must already hold a non-null Boolean, or unboxing fails.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                return PlayerScreenKt.playerControlsSecondaryAction((PlayerXControlsViewModel) this.b);
            case 10:
                ReaderViewActivity readerViewActivity = (ReaderViewActivity) this.b;
                ReaderViewActivity.Companion companion3 = ReaderViewActivity.Companion;
                // Unlike the paired factory, this holder carries only the reader book, with no
                // sync helper.
                return ParametersHolderKt.parametersOf(readerViewActivity.getReaderBook());
            case 11:
                ((RecommendationsSurveyViewModel) this.b).processIntent(SurveyIntent.RetrySurvey.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                return ParametersHolderKt.parametersOf(((LocalContentBlockBookToReadByLitresSubscription) this.b).getBookId());
            case 13:
                FilterableSearchFragment filterableSearchFragment = (FilterableSearchFragment) this.b;
                FilterableSearchFragment.Companion companion4 = FilterableSearchFragment.Companion;
                // Adds the novelty, history, suggest and popular adapters in that order, and each
                // gets the value returned by its own getViewModel() call.
                return new CompositeAdapter.Builder().add(new NoveltyDoorAdapter(filterableSearchFragment.getViewModel())).add(new SearchSuggestHistoryAdapter(filterableSearchFragment.getViewModel())).add(new SearchSuggestAdapter(filterableSearchFragment.getViewModel())).add(new SearchSuggestPopularAdapter(filterableSearchFragment.getViewModel())).build();
            case 14:
                SubscriptionPlanUiModel subscriptionPlanUiModel = (SubscriptionPlanUiModel) this.b;
                Function1<SubscriptionPlanUiModel, Unit> onClickListener = subscriptionPlanUiModel.getOnClickListener();
                // A plan without a click listener is skipped silently. Otherwise the listener
                // receives the plan itself.
                if (onClickListener != null) {
                    onClickListener.invoke(subscriptionPlanUiModel);
                }
                return Unit.INSTANCE;
            default:
                ((Function1) this.b).invoke(LandingAction.FormatsBannerClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

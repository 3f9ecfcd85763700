/*
 * Renders the follows screen as a composable lambda. It collects the view model's UI state with
 * lifecycle awareness and builds one FollowCallbacks bundle on the first composition, keeping it
 * in the composer's remembered slot. It then reads the current FollowUiState and hands the same
 * set of values to either FollowLayoutNew or FollowLayout, picked by the state's new-design flag.
 * The view model and navigator captured at construction feed every callback. Each run is bracketed
 * by an optional trace start and end, and the whole body is skipped when the composer decides not
 * to execute.
 */
package ru.calvovel.android.follows.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import actions.FollowPersonsOpener;
import actions.FollowsContentOpener;
import actions.FollowsFindRecommendationsAction;
import actions.FollowsPersonOpener;
import actions.FollowsClickHandler;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.follows.ui.layout.FollowLayoutKt;
import ru.calvovel.android.follows.ui.layout.FollowLayoutNewKt;
import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.follows.ui.model.FollowData;
import ru.calvovel.android.follows.ui.model.FollowPersonItem;
import ru.calvovel.android.follows.ui.viewmodel.FollowUiState;
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel;
import ru.calvovel.android.follows.ui.viewmodel.SortContentType;

/**
 * Implements the two-argument form that takes a Composer and a changed-flags Integer; both fields
 * are final and are read on every run.
 */
public final class FollowsScreenContent implements Function2 {
    public final FollowViewModel viewModel;
    public final ComposeFeatureNavigator navigator;

    public FollowsScreenContent(FollowViewModel viewModel, ComposeFeatureNavigator navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerObj, Object intArg) {
        Composer composer = (Composer) composerObj;
        int bits = (Integer) intArg;
        // The first argument is true unless the low two bits equal 2, and bit 0 is passed as the
        // force bit. With bits 2 the check gets false and 0, so the composer may skip; with bits 3
        // it gets true and 1.
        if (composer.shouldExecute((bits & 0x3) != 0x2, bits & 0x1)) {
            int state = bits;
            // Trace events are emitted only while a trace is running, and this start is matched by
            // traceEventEnd under the same check before returning. The key and text are fixed, and
            // rootId -1 is passed as given.
            if (ComposerKt.isTraceInProgress()) {
                String traceMsg = "ru.calvovel.android.follows.ui.screens.FollowsScreen.<anonymous> (FollowsScreen.kt:31)";
                int rootId = -1;
                ComposerKt.traceEventStart(-647701890, state, rootId, traceMsg);
            }

            FollowViewModel viewModel = this.viewModel;
            LifecycleOwner lifecycleOwner = null;
            Lifecycle.State phase = null;
            CoroutineContext context = null;
            int resumeMode = 0;
            // With the three nulls, this mask's three set bits cover owner, minimum state and
            // context so those parameters take their library defaults; the 0 after the composer is
            // the changed value.
            int flags = 0x7;
            // Returns a State whose value follows the flow's emissions while the lifecycle is at
            // least started, the library default. Every later read goes through getValue, so each
            // read sees the latest snapshot.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState$audio(), lifecycleOwner, phase, context, composer, resumeMode, flags);

            // callbacks remember
            Object savedContext = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // On the first composition the slot holds Composer's empty marker, so hasValue is
            // false and the callbacks are built. Later runs reuse the stored bundle, which keeps
            // the same callback objects across recompositions.
            boolean hasValue = savedContext != emptyMarker;
            if (!hasValue) {
                FollowViewModel vm = viewModel;

                // Build all callback lambdas
                FollowsScreenFollowsScreenCallbacksClosure1x1x2 onContentMenuClicked = new FollowsScreenFollowsScreenCallbacksClosure1x1x2(1, vm, FollowViewModel.class, "onContentMenuClicked", "onContentMenuClicked$features_follows_release(Lru/calvovel/android/follows/ui/model/FollowContentItem$ContentData;)V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x3 onPersonMenuClicked = new FollowsScreenFollowsScreenCallbacksClosure1x1x3(1, vm, FollowViewModel.class, "onPersonMenuClicked", "onPersonMenuClicked$features_follows_release(Lru/calvovel/android/follows/ui/model/FollowPersonItem$PersonData;)V", 0);

                // These three actions and the two below receive vm together with this instance's
                // navigator.
                FollowsFindRecommendationsAction onContentTouched = new FollowsFindRecommendationsAction(vm, FollowsScreenContent.this.navigator);
                FollowsContentOpener onBookItemClick = new FollowsContentOpener(vm, FollowsScreenContent.this.navigator);
                FollowsPersonOpener onNotificationClick = new FollowsPersonOpener(vm, FollowsScreenContent.this.navigator);

                // This one also gets the uiState holder itself rather than a value read now.
                // Because the bundle is remembered and not rebuilt, a value copied here would stay
                // at its first-composition content.
                Function0 onPersonTouched = new FollowPersonsOpener(vm, FollowsScreenContent.this.navigator, uiState);
                Function0 onContentClick = new FollowsClickHandler(0, vm, FollowsScreenContent.this.navigator);

                FollowsScreenFollowsScreenCallbacksClosure1x1x1 onLoadMore = new FollowsScreenFollowsScreenCallbacksClosure1x1x1(0, vm, FollowViewModel.class, "onLoadMore", "onLoadMore$features_follows_release()V", 0);

                FollowsScreenFollowsScreenCallbacksClosure1x1x4 onSubscribeToPersonNotification = new FollowsScreenFollowsScreenCallbacksClosure1x1x4(0, vm, FollowViewModel.class, "onSubscribeToPersonNotification", "onSubscribeToPersonNotification$features_follows_release()V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x5 onUnsubscribePersonToNotification = new FollowsScreenFollowsScreenCallbacksClosure1x1x5(0, vm, FollowViewModel.class, "onUnsubscribePersonToNotification", "onUnsubscribePersonToNotification$features_follows_release()V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x6 onUnsubscribeToContentNotification = new FollowsScreenFollowsScreenCallbacksClosure1x1x6(0, vm, FollowViewModel.class, "onUnsubscribeToContentNotification", "onUnsubscribeToContentNotification$features_follows_release()V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x7 onSubscribeToContentNotification = new FollowsScreenFollowsScreenCallbacksClosure1x1x7(0, vm, FollowViewModel.class, "onSubscribeToContentNotification", "onSubscribeToContentNotification$features_follows_release()V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x9 onUnfollowPersonClicked = new FollowsScreenFollowsScreenCallbacksClosure1x1x9(0, vm, FollowViewModel.class, "onUnfollowPersonClicked", "onUnfollowPersonClicked$features_follows_release()V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x8 onUnfollowContentClicked = new FollowsScreenFollowsScreenCallbacksClosure1x1x8(0, vm, FollowViewModel.class, "onUnfollowContentClicked", "onUnfollowContentClicked$features_follows_release()V", 0);

                FollowsScreenFollowsScreenCallbacksClosure1x1x10 onSortClick = new FollowsScreenFollowsScreenCallbacksClosure1x1x10(0, vm, FollowViewModel.class, "onSortClick", "onSortClick$features_follows_release()V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x11 changeSort = new FollowsScreenFollowsScreenCallbacksClosure1x1x11(0, vm, FollowViewModel.class, "changeSort", "changeSort$features_follows_release()V", 0);

                FollowsScreenFollowsScreenCallbacksClosure1x1x12 onFilterChipClick = new FollowsScreenFollowsScreenCallbacksClosure1x1x12(1, vm, FollowViewModel.class, "onFilterChipClick", "onFilterChipClick$features_follows_release(Lru/calvovel/android/follows/ui/model/FollowsContentFilter;)V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x13 notifyScrollCompleted = new FollowsScreenFollowsScreenCallbacksClosure1x1x13(0, vm, FollowViewModel.class, "notifyScrollCompleted", "notifyScrollCompleted$features_follows_release()V", 0);
                FollowsScreenFollowsScreenCallbacksClosure1x1x14 onUpdateReasonClicked = new FollowsScreenFollowsScreenCallbacksClosure1x1x14(1, vm, FollowViewModel.class, "onUpdateReasonClicked", "onUpdateReasonClicked$features_follows_release(Lru/calvovel/android/follows/ui/model/UpdateReason;)V", 0);

                // FollowCallbacks takes 19 positional arguments in its own order, not the order of
                // creation above. For example, the two unsubscribe callbacks come before the two
                // subscribe ones, so any reordering here must follow the constructor.
                savedContext = new FollowCallbacks(onContentMenuClicked, onPersonMenuClicked, onContentTouched, onBookItemClick, onNotificationClick, onPersonTouched, onContentClick, onLoadMore, onUnsubscribePersonToNotification, onUnsubscribeToContentNotification, onSubscribeToPersonNotification, onSubscribeToContentNotification, onUnfollowPersonClicked, onUnfollowContentClicked, onSortClick, changeSort, onFilterChipClick, notifyScrollCompleted, onUpdateReasonClicked);
                // After this write the slot holds a FollowCallbacks, which is why the cast below
                // holds on every later run.
                composer.updateRememberedValue(savedContext);
            }

            FollowCallbacks callbacks = (FollowCallbacks)savedContext;

            // Choose between the new and the old layout
            boolean flagActive = ((FollowUiState) uiState.getValue()).isIFollowNewDesignEnabled();
            if (flagActive) {
                composer.startReplaceGroup(1603962500);
                int totalCount = ((FollowUiState) uiState.getValue()).getPersonsCount();
                ImmutableList<FollowPersonItem> roster = ((FollowUiState) uiState.getValue()).getPersons();
                ImmutableList<FollowContentItem> selected = ((FollowUiState) uiState.getValue()).getContent();
                // FollowData takes persons, then content, then the count, although the count is
                // read first.
                FollowData followData = new FollowData(roster, selected, totalCount);
                FollowPersonItem.PersonData personData = ((FollowUiState) uiState.getValue()).getCurrentPersonInMenu();
                FollowContentItem.ContentData contentData = ((FollowUiState) uiState.getValue()).getCurrentContentInMenu();

                boolean contentMenuExpanded = ((FollowUiState) uiState.getValue()).isContentMenuVisible();
                boolean menuExpanded = ((FollowUiState) uiState.getValue()).isPersonMenuVisible();
                boolean filterVisible = ((FollowUiState) uiState.getValue()).isFilterMenuVisible();
                // True only for RECENTLY_UPDATED; every other sort type passes false.
                boolean sortDescending = ((FollowUiState) uiState.getValue()).getSortContentType() == SortContentType.RECENTLY_UPDATED;

                // The person-menu flag comes before the content-menu flag in this call, although
                // they are read the other way round. The two trailing integers are fixed values
                // passed identically by both branches.
                FollowLayoutNewKt.FollowLayoutNew(menuExpanded, contentMenuExpanded, personData, contentData, callbacks, followData, filterVisible, sortDescending,
                        ((FollowUiState) uiState.getValue()).getAvailableFilters(),
                        ((FollowUiState) uiState.getValue()).getEmptyContentsDescriptionRes(),
                        ((FollowUiState) uiState.getValue()).getFilterSet(),
                        ((FollowUiState) uiState.getValue()).isNotFound(),
                        ((FollowUiState) uiState.getValue()).isLoadingPerson(),
                        ((FollowUiState) uiState.getValue()).isNeedScrollToFirst(), composer, 24576, 0);
                // Must pair with the startReplaceGroup above on this path, or the composer's group
                // structure goes out of step.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1605071463);
                // This branch gathers exactly the same values as the new-design branch, and only
                // the group key and the called layout differ. A state value read in one branch
                // therefore reaches only that layout unless it is added to both.
                int total2 = ((FollowUiState) uiState.getValue()).getPersonsCount();
                ImmutableList<FollowPersonItem> roster2 = ((FollowUiState) uiState.getValue()).getPersons();
                ImmutableList<FollowContentItem> selected2 = ((FollowUiState) uiState.getValue()).getContent();
                FollowData followData2 = new FollowData(roster2, selected2, total2);
                FollowPersonItem.PersonData personData2 = ((FollowUiState) uiState.getValue()).getCurrentPersonInMenu();
                FollowContentItem.ContentData contentData2 = ((FollowUiState) uiState.getValue()).getCurrentContentInMenu();

                boolean contentMenuOpen = ((FollowUiState) uiState.getValue()).isContentMenuVisible();
                boolean menuOpen = ((FollowUiState) uiState.getValue()).isPersonMenuVisible();
                boolean filterOpen = ((FollowUiState) uiState.getValue()).isFilterMenuVisible();
                boolean sortDesc = ((FollowUiState) uiState.getValue()).getSortContentType() == SortContentType.RECENTLY_UPDATED;

                FollowLayoutKt.FollowLayout(menuOpen, contentMenuOpen, personData2, contentData2, callbacks, followData2, filterOpen, sortDesc,
                        ((FollowUiState) uiState.getValue()).getAvailableFilters(),
                        ((FollowUiState) uiState.getValue()).getEmptyContentsDescriptionRes(),
                        ((FollowUiState) uiState.getValue()).getFilterSet(),
                        ((FollowUiState) uiState.getValue()).isNotFound(),
                        ((FollowUiState) uiState.getValue()).isLoadingPerson(),
                        ((FollowUiState) uiState.getValue()).isNeedScrollToFirst(), composer, 24576, 0);
                composer.endReplaceGroup();
            }

            // Mirrors the start check so start and end stay paired whenever tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When execution is skipped, no state is read, no callbacks are built and no layout is
            // called; the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

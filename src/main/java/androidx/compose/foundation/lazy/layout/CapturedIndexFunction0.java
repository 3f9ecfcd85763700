/*
 * Fourteen unrelated zero-argument bodies share one Function0 class: the constructor stores a case
 * number and one captured object, and invoke casts that object to the type the case expects and
 * computes the result from it. Each call does its work again, so cases that build objects return a
 * new instance every time. A case number outside 0 to 12 runs the default branch, which builds
 * adapters for a collections view holder. The object passed in must match the type its case casts
 * to, or invoke throws ClassCastException.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.RepeatableSpec;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.animation.core.StartOffset;
import androidx.compose.animation.core.StartOffsetType;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.style.TextForegroundStyle;

import app.compose.retained.RetainedValueCallback;

import com.vk.id.internal.di.VKIDDepsProd;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import style.StyleHolder;

import ru.calvovel.android.dravazo.presentation.ShortennedFlowOfferListViewModel;
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener;
import ru.calvovel.android.bookcard.presentation.ui.recycler.collections.CollectionAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.collections.CollectionsContainerViewHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksAdapter;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao_Impl;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState;
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel;

// Several no-argument lambdas in one class; the case index in a selects the body.
public final class CapturedIndexFunction0 implements Function0 {
    /**
     * Case number chosen at construction; it never changes, so one instance always runs the same
     * branch.
     */
    public final int a;

    /**
     * The single captured value, typed only as Object; each branch casts it to the type that
     * branch needs.
     */
    public final Object b;

    public CapturedIndexFunction0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Subtracts getContentPadding from getViewport, both read through the node's p,
                // and boxes the difference as a Float.
                return Float.valueOf(((LazyLayoutSemanticsModifierNode) this.b).p.getViewport() - ((LazyLayoutSemanticsModifierNode) this.b).p.getContentPadding());
            case 1:
                // Builds a new scroller position for the captured orientation each time it is
                // called, so callers that keep the result must hold on to it themselves.
                return new TextFieldScrollerPosition((Orientation) this.b, 0.0f, 2, null);
            case 2:
                // True while the selection manager's text toolbar is hidden, and false once it is
                // shown.
                return Boolean.valueOf(!((TextFieldSelectionManager) this.b).getTextToolbarShown$foundation());
            case 3:
                // Wraps the captured one-argument function in a new callback object on every call.
                return new RetainedValueCallback((Function1) this.b);
            case 4:
                AppRoomDatabase_Impl appRoomDatabase_Impl = (AppRoomDatabase_Impl) this.b;
                int i = AppRoomDatabase_Impl.initialIndex;
                // Every call builds a new DAO bound to the captured database rather than handing
                // back a shared one.
                return new SequenceSubscriptionDao_Impl(appRoomDatabase_Impl);
            case 5:
                VKIDDepsProd vKIDDepsProd = (VKIDDepsProd) this.b;
                return VKIDDepsProd.s(vKIDDepsProd);
            case 6:
                StyleHolder styleHolder = (StyleHolder) this.b;
                TextForegroundStyle.Companion companion = TextForegroundStyle.Companion;
                return styleHolder.style;
            case 7:
                ShortennedFlowOfferListViewModel shortennedFlowOfferListViewModel = (ShortennedFlowOfferListViewModel) this.b;
                // This builds a new history with DravaZoList as the source, wrapping the history
                // carried in the screen arguments.
                return new SourceInternalHistory(SourceInternal.DravaZoList.INSTANCE, shortennedFlowOfferListViewModel.args.getSourceInternalHistory());
            case 8:
                ReaderViewActivity readerViewActivity = (ReaderViewActivity) this.b;
                ReaderViewActivity.Companion companion2 = ReaderViewActivity.Companion;
                OReaderBookStyle bookStyle = readerViewActivity.getReaderPresenter().getBookStyle();
                // True when the book style asks for the status bar or the activity is in
                // multi-window mode. For example, a null style outside multi-window gives false,
                // and a null style in multi-window gives true.
                return Boolean.valueOf(((bookStyle == null || !bookStyle.needShowStatusBar()) && !readerViewActivity.isInMultiWindowMode()) ? false : true);
            case 9:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
            case 10:
                XmlToComposeBookListFragment xmlToComposeBookListFragment = (XmlToComposeBookListFragment) this.b;
                XmlToComposeBookListFragment.Companion companion3 = XmlToComposeBookListFragment.Companion;
                // Returns the fragment itself. CapturedKindFunction0 case 5 uses this as the fragment supplier.
                return xmlToComposeBookListFragment;
            case 11:
                // Start delay of the animation spec in milliseconds, 0 when it has none.
                AnimationSpec animationSpec = (AnimationSpec) this.b;
                // Starts at 0 so any spec type not matched below, and any repeatable spec whose
                // start offset is not of the delay type, reports no delay.
                Number delay = 0L;
                if (animationSpec instanceof TweenSpec) {
                    delay = ((TweenSpec) animationSpec).getDelay();
                } else if (animationSpec instanceof SnapSpec) {
                    delay = ((SnapSpec) animationSpec).getDelay();
                } else if (animationSpec instanceof KeyframesSpec) {
                    delay = ((KeyframesSpec) animationSpec).getConfig().getDelayMillis();
                } else if (animationSpec instanceof RepeatableSpec) {
                    RepeatableSpec repeatableSpec = (RepeatableSpec) animationSpec;
                    // A repeatable spec counts its initial start offset only when that offset's
                    // type equals the delay type; offsets of any other type leave the delay at 0.
                    if (StartOffsetType.equals_impl0(StartOffset.getOffsetType_Eo1U57Q(repeatableSpec.getInitialStartOffset_Rmkjzm4()),
                            StartOffsetType.Companion.getDelay_Eo1U57Q())) {
                        delay = StartOffset.getOffsetMillis_impl(repeatableSpec.getInitialStartOffset_Rmkjzm4());
                    }
                } else if (animationSpec instanceof InfiniteRepeatableSpec) {
                    InfiniteRepeatableSpec infiniteRepeatableSpec = (InfiniteRepeatableSpec) animationSpec;
                    if (StartOffsetType.equals_impl0(StartOffset.getOffsetType_Eo1U57Q(infiniteRepeatableSpec.getInitialStartOffset_Rmkjzm4()),
                            StartOffsetType.Companion.getDelay_Eo1U57Q())) {
                        delay = StartOffset.getOffsetMillis_impl(infiniteRepeatableSpec.getInitialStartOffset_Rmkjzm4());
                    }
                } else if (animationSpec instanceof VectorizedDurationBasedAnimationSpec) {
                    // VectorizedDurationBasedAnimationSpec is checked last, so a spec that also
                    // matches one of the earlier types takes the earlier branch.
                    delay = ((VectorizedDurationBasedAnimationSpec) animationSpec).getDelayMillis();
                }
                // Each branch can yield a different Number type, so the value is converted with
                // longValue before it is boxed as a Long.
                return Long.valueOf(delay.longValue());
            case 12:
                // Reads the current UiState from the captured State on each call, so the result
                // always reflects the latest value.
                WebtoonViewModel.UiState state = (WebtoonViewModel.UiState) ((State) this.b).getValue();
                long chapterId = state.getChapterId();
                long webtoonId = state.getWebtoonId();
                String chapterTitle = state.getChapterTitle();
                WebtoonViewModel.UiState.PageToJump pageToJump = state.getPageToJump();
                WebtoonScreenState.PageToJump pageToJump2;
                if (pageToJump instanceof WebtoonViewModel.UiState.PageToJump.NeedJump) {
                    ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel.UiState.PageToJump.NeedJump needJump = (ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel.UiState.PageToJump.NeedJump) pageToJump;
                    pageToJump2 = new WebtoonScreenState.PageToJump.NeedJump(needJump.getPage());
                } else {

                    // Any page-to-jump value that is neither NeedJump nor None, including null,
                    // fails instanceof here and makes the mapping throw.
                    if (!(pageToJump instanceof WebtoonViewModel.UiState.PageToJump.None)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    pageToJump2 = WebtoonScreenState.PageToJump.None.INSTANCE;
                }

                boolean showAlertDialog = state.getShowAlertDialog();
                String deviceName = state.getDeviceName();
                boolean isLoading = state.isLoading();
                int totalPages = state.getTotalPages();
                // The fields are copied one to one into the screen state; only the page-to-jump
                // value is converted between the two nested types.
                return new WebtoonScreenState(chapterId, webtoonId, chapterTitle, pageToJump2, showAlertDialog, deviceName, isLoading, totalPages);
            // Reached for every case number other than 0 to 12.
            default:
                CollectionsContainerViewHolder collectionsContainerViewHolder = (CollectionsContainerViewHolder) this.b;
                ImageManager imageManager = collectionsContainerViewHolder.imageManager;
                GenericBookItemClickListener clickListener = collectionsContainerViewHolder.clickListener;
                // Both child adapters share the holder's click listener, and the collection
                // adapter also takes the image manager; a new composite adapter is built on each
                // call.
                return new CompositeAdapter.Builder().add(new CollectionAdapter(imageManager, clickListener)).add(new MoreBooksAdapter(clickListener)).build();
        }
    }
}

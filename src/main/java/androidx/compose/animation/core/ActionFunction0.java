/*
 * Packs many unrelated no-argument callbacks into one Function0. The constructor stores a target
 * object and a kind, and invoke casts target to the type that kind expects and runs one action.
 * Some kinds return a value read from the target, such as layout coordinates, a carousel strategy,
 * a DAO or an iterator. Others compute a value, such as the widest paragraph minimum width or
 * whether a list has scrolled near its end, or fire a side effect and return Unit. A kind paired
 * with a target of the wrong type fails with ClassCastException only when invoke runs.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.carousel.CarouselPageSize;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;
import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.work.Worker;

import com.vk.id.internal.di.VKIDDepsProd;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;
import kotlin.UShortArray;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.banner.BannerDao_Impl;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel;

public final class ActionFunction0 implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction, so it must agree with the runtime
     * type of target.
     */
    public final int kind;
    public final Object target;

    public ActionFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Transition) this.target).a();
            case 1: {
                // Reads the state holder at call time, so the newest stored coordinates are
                // returned; a null value makes the call fail with IllegalStateException rather
                // than return null.
                LayoutCoordinates value = (LayoutCoordinates) ((MutableState) this.target).getValue();
                if (value == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 2:
                return ReceiveContentConfigurationKt.getReceiveContentConfiguration((TextFieldDecoratorModifierNode) this.target);
            case 3:
                return ((CarouselPageSize) this.target).getStrategy();
            case 4:
                return ((Worker) this.target).getForegroundInfo();
            case 5:
                ((SwitchableArtSliderViewHolderViewModel) this.target).onRetryCLick();
                return Unit.INSTANCE;
            case 6: {
                // Min intrinsic width of the paragraph with the largest one, or 0 when there are none
                ArrayList infos = ((MultiParagraphIntrinsics) this.target).e;
                Object widest;
                if (infos.isEmpty()) {
                    widest = null;
                } else {
                    widest = infos.get(0);
                    // Linear scan seeded with the first entry; the strict less-than comparison
                    // keeps the earlier paragraph on ties, e.g. widths 10, 30, 30 pick index 1 and
                    // yield 30.
                    float maxWidth = ((ParagraphIntrinsicInfo) widest).getIntrinsics().getMinIntrinsicWidth();
                    int lastIndex = CollectionsKt.getLastIndex(infos);
                    int index = 1;
                    // With a single paragraph lastIndex is 0, the loop is skipped and the first
                    // entry wins.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = infos.get(index);
                            float width = ((ParagraphIntrinsicInfo) candidate).getIntrinsics().getMinIntrinsicWidth();
                            if (Float.compare(maxWidth, width) < 0) {
                                widest = candidate;
                                maxWidth = width;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) widest;
                ParagraphIntrinsics intrinsics;
                float minIntrinsicWidth;
                // An empty list leaves widest null, and a paragraph whose intrinsics come back
                // null is treated the same way; both give 0.
                if (info != null && (intrinsics = info.getIntrinsics()) != null) {
                    minIntrinsicWidth = intrinsics.getMinIntrinsicWidth();
                } else {
                    minIntrinsicWidth = 0.0f;
                }
                return Float.valueOf(minIntrinsicWidth);
            }
            case 7: {
                AppRoomDatabase_Impl database = (AppRoomDatabase_Impl) this.target;
                // Touches the class so its static state is initialised
                int marker = AppRoomDatabase_Impl.initMarker;
                // A new DAO is built over the given database on every invoke; nothing is cached
                // here.
                return new BannerDao_Impl(database);
            }
            case 8:
                // Treats the raw short array as unsigned shorts and returns a fresh iterator over
                // it.
                return UShortArray.iterator_impl((short[]) this.target);
            case 9:
                return VKIDDepsProd.t((VKIDDepsProd) this.target);
            case 10:
                ((Function1) this.target).invoke(new SettingsAction.FontSizeDelta(1));
                return Unit.INSTANCE;
            case 11: {
                LazyListState state = (LazyListState) this.target;
                // No visible items gives index -1, which the check below turns into false.
                LazyListItemInfo lastVisible = CollectionsKt.lastOrNull(state.getLayoutInfo().getVisibleItemsInfo());
                int index;
                if (lastVisible != null) {
                    index = lastVisible.getIndex();
                } else {
                    index = -1;
                }
                int totalItemsCount = state.getLayoutInfo().getTotalItemsCount();
                // True once the last visible item is within the final three items
                boolean nearEnd = false;
                if (index >= 0) {
                    // Worked example: with 20 items the threshold is 17, so a last visible index
                    // of 17 gives true and 16 gives false; with fewer than three items the
                    // threshold is negative and any visible item counts.
                    totalItemsCount -= 3;
                    if (index >= totalItemsCount) {
                        nearEnd = true;
                    }
                }
                return Boolean.valueOf(nearEnd);
            }
            case 12:
                ((SequenceReviewsCallbacks) this.target).getPageCallbacks().getOnSortingBottomSheetVisibilityChange()
                        .invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default: {
                // Also reached for any kind above 12; with no snackbar showing it does nothing and
                // still returns Unit.
                SnackbarData currentSnackbarData = ((SnackbarHostState) this.target).getCurrentSnackbarData();
                if (currentSnackbarData != null) {
                    currentSnackbarData.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

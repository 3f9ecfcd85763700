/*
 * A Function0 whose invoke() runs one of thirteen lambda bodies, chosen by selector a, on the
 * single captured receiver b. Cases 0 to 11 match exactly, and any other selector falls to the
 * PagerState body. Some bodies answer a query, such as scroll position, attachment or current
 * page. Others fire an action and return Unit, or build a new object on every call, such as a DAO,
 * a snapshot pusher or a Koin ParametersHolder, so nothing is kept between calls. The caller must
 * pair each selector with a receiver of the type its case casts to, or invoke() throws
 * ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.vk.id.internal.di.VKIDDepsProd;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

import org.koin.androidx.scope.ScopeActivity;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.miniartblock.MiniArtBlockHelper;
import ru.calvovel.android.miniartblock.model.MiniArtBlock;
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.PlayerScreenKt;
import ru.calvovel.android.profile.presentation.profile.ProfileFragment;
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity;
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost;
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost;
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost;
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost;
import ru.calvovel.android.reader.readernew.event.ReaderUiSnapshotPusher;
import ru.calvovel.android.reader.ui.ReaderViewActivity;

public final class PairedReceiverFunction0 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int a;
    /**
     * The receiver is typed Object and cast inside each case.
     */
    public final Object b;

    public PairedReceiverFunction0(Object obj, int i) {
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
                // Reports whether the content can still scroll forward: a value of 120 with a max
                // of 300 gives true, and a value of 300 with a max of 300 gives false.
                if (scrollState.getValue() < scrollState.getMaxValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                return Boolean.valueOf(((ScrollableNode) this.b).isAttached());
            case 2:
                ((TextDragObserver) this.b).onCancel();
                return Unit.INSTANCE;
            case 3:
                TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) this.b;
                // Passes the decorator's current IME action, or its default, to g and returns g's
                // boolean result.
                return Boolean.valueOf(textFieldDecoratorModifierNode.g(textFieldDecoratorModifierNode.w.getImeActionOrDefault_eUduSuo$foundation()));
            case 4:
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.b;
                int i = WorkDatabase_Impl.v;
                // A new WorkSpecDao_Impl is built on each invocation and bound to the captured
                // database.
                return new WorkSpecDao_Impl(workDatabase_Impl);
            case 5:
                List list = (List) this.b;
                SerializerCache<? extends Object> serializerCache = SerializersCacheKt.a;
                // Returns the classifier of the first KType in the list. An empty list throws
                // IndexOutOfBoundsException.
                return ((KType) list.get(0)).getClassifier();
            case 6:
                return VKIDDepsProd.o((VKIDDepsProd) this.b);
            case 7:
                ((MiniArtBlockHelper) this.b).updateUseCase.invoke(MiniArtBlock.None.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                return PlayerScreenKt.playerControlsAction((PlayerXControlsViewModel) this.b);
            case 9:
                ProfileFragment profileFragment = (ProfileFragment) this.b;
                ParametersHolder parametersHolder = null;
                // While the fragment has no activity, the lambda returns null rather than a
                // holder. When an activity is present, it is cast to ScopeActivity, and its scope
                // is wrapped as the single injected value.
                if (profileFragment.getActivity() != null) {
                    List singletonList = Collections.singletonList(((ScopeActivity) profileFragment.getActivity()).getScope());
                    Boolean bool = Boolean.FALSE;
                    parametersHolder = new ParametersHolder(singletonList, bool);
                }
                return parametersHolder;
            case 10:
                NewAdsReaderViewActivity newAdsReaderViewActivity = (NewAdsReaderViewActivity) this.b;
                KProperty<Object>[] kPropertyArr = NewAdsReaderViewActivity.readerBookDelegates;
                // The four hosts are read through getValue() at call time, so each pusher gets the
                // holders' current values together with the reader bridge.
                return new ReaderUiSnapshotPusher(newAdsReaderViewActivity.getReaderBridge(), (ReaderSettingsCompactHost) newAdsReaderViewActivity.backgroundColorProvider.getValue(), (ReaderSettingsFullHost) newAdsReaderViewActivity.fullSettingsHost.getValue(), (ReaderFontPickerHost) newAdsReaderViewActivity.fullscreenController.getValue(), (ReaderListsScreenHost) newAdsReaderViewActivity.listsScreenHost.getValue());
            case 11:
                ReaderViewActivity readerViewActivity = (ReaderViewActivity) this.b;
                ReaderViewActivity.Companion companion2 = ReaderViewActivity.Companion;
                // Koin parameters are positional, so the book must come first and the sync helper
                // second.
                return ParametersHolderKt.parametersOf(readerViewActivity.getReaderBook(), readerViewActivity.getReaderSyncHelper());
            default:
                // Every selector outside 0 to 11 returns the pager's current page.
                return ((PagerState) this.b).getCurrentPage();
        }
    }
}

package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.internal.PopupLayout;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.work.Worker;

import com.vk.id.internal.di.VKIDDepsProd;

import kotlin.UByteArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeOptionsDialogFragment;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataDao_Impl;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick;
import ru.calvovel.android.homepage.ui.list.editorial.EditorialTabFragment;
import ru.calvovel.android.playerx.ui.player.compose.PlayerCallbacks;
import ru.calvovel.android.playerx.ui.player.compose.PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog;

/**
 * Function0 whose case number chooses the action on b; every case from 15 up writes a ping.
 */
public final class PingWritingFunction0 implements Function0 {
    // Selects which action invoke() runs.
    public final int a;
    // Receiver of the selected action.
    public final Object b;

    public PingWritingFunction0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                DelegatableNodeKt.requestAutofill((TextFieldDecoratorModifierNode) obj);
                break;
            case 1:
                ((AppBarMenuState) obj).dismiss();
                break;
            case 2:
                return ((Worker) obj).doWork();
            case 3: {
                SortingTypeOptionsDialogFragment.Companion companion = SortingTypeOptionsDialogFragment.Companion;
                return new CompositeAdapter.Builder().add(new SortingTypeDelegateAdapter((SortingTypeOptionsDialogFragment) obj)).build();
            }
            case 4: {
                AppRoomDatabase_Impl database = (AppRoomDatabase_Impl) obj;
                // Reads the static field before the DAO is built; the value itself is not used.
                int initMarker = AppRoomDatabase_Impl.initMarker;
                return new ChapterMetadataDao_Impl(database);
            }
            case 5:
                return UByteArray.iterator_impl((byte[]) obj);
            case 6:
                return VKIDDepsProd.v((VKIDDepsProd) obj);
            case 7:
                return Integer.valueOf(((MutableIntState) obj).getIntValue());
            case 8:
                return ParametersHolderKt.parametersOf(((ComposeScreen.AuthorsListScreen) obj).getSequenceId());
            case 9:
                ((Function1) obj).invoke(ArtCellClick.ListenCase.INSTANCE);
                break;
            case 10: {
                EditorialTabFragment.Companion companion = EditorialTabFragment.Companion;
                // Hands the initial-URL argument, which may be null, to the injected parameters.
                return ParametersHolderKt.parametersOf(((EditorialTabFragment) obj).requireArguments().get("EditorialTabFragment.ARGS_EDITORIAL_INITIAL_URL"));
            }
            case 11:
                return PlayerLayoutKt.notifyTimerOff((PlayerCallbacks) obj);
            case 12:
                SelectionLayerKt.setBooleanState((MutableState) obj, true);
                return Unit.INSTANCE;
            case 13: {
                BlockUserReviewsDialog.Companion companion = BlockUserReviewsDialog.Companion;
                return ParametersHolderKt.parametersOf(((BlockUserReviewsDialog) obj).requireArguments().getParcelable("BlockUserReviewsDialog.ARG_BLOCK_REVIEW_USER_DATA"));
            }
            case 14: {
                PopupLayout popupLayout = (PopupLayout) obj;
                // True only when both popup states hold values.
                return popupLayout.o.getValue() != null && popupLayout.p.getValue() != null;
            }
            default: {
                Http2Connection.Companion companion = Http2Connection.Companion;
                ((Http2Connection) obj).writePing(false, 2, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

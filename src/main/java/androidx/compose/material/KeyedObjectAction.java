package androidx.compose.material;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.window.core.Version;

import com.vk.id.internal.di.VKIDDepsProd;

import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterViewHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning.DrugContentWarningViewHolder;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao_Impl;
import ru.calvovel.android.playerx.ui.player.compose.PlayerCallbacks;
import ru.calvovel.android.playerx.ui.player.compose.PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;

/**
 * Parameterless action keyed by a; b is cast to a different type in each case, so the key and the
 * stored object must match.
 */
public final class KeyedObjectAction implements Function0 {
    public final int a;
    public final Object b;

    public KeyedObjectAction(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.b;
        switch (this.a) {
            case 0:
                float f = DrawerKt.a;
                ((Function0) obj).invoke();
                return Boolean.TRUE;
            case 1:
                return (ThreePaneScaffoldValue) obj;
            case 2:
                // Packs the three version fields into one number, each shifted 32 bits. Example:
                // 1.2.3 gives (1<<64)+(2<<32)+3, so versions compare numerically in field order as
                // long as b and c fit in 32 bits.
                return BigInteger.valueOf(((Version) obj).a_5).shiftLeft(32).or(BigInteger.valueOf(((Version) obj).b)).shiftLeft(32).or(BigInteger.valueOf(((Version) obj).c));
            case 3:
                // Reading this static only triggers class initialization before the DAO is built.
                int i = AppRoomDatabase_Impl.$r8$clinit;
                return new MLModelVersionDao_Impl((AppRoomDatabase_Impl) obj);
            case 4:
                return VKIDDepsProd.i((VKIDDepsProd) obj);
            case 5:
                // Reads the state on each call, so the current value is returned instead of a
                // captured snapshot.
                return Integer.valueOf(((Number) ((State) obj).getValue()).intValue());
            case 6:
                return PlayerLayoutKt.notifyTimerOn((PlayerCallbacks) obj);
            case 7:
                SelectionLayerKt.setBooleanState((MutableState) obj, true);
                return Unit.INSTANCE;
            case 8:
                DraftChapterViewHolder draftChapterViewHolder = (DraftChapterViewHolder) obj;
                DraftChapterAdapterItem value = draftChapterViewHolder.itemState.getValue();
                // The item may not be loaded yet; with no value the click is ignored rather than
                // raising a null error.
                if (value != null) {
                    draftChapterViewHolder.itemClickListener.onClick(new ActionType.OnDraftChapterClick(value.getId()));
                }
                return Unit.INSTANCE;
            default:
                ((DrugContentWarningViewHolder) obj).itemClickListener.onClick(ActionType.ShowDrugRelatedContentWarning.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Serves ten unrelated zero-argument lambdas with one class: the constructor stores a receiver and
 * a selector, and invoke switches on the selector, casts the receiver to the type that branch
 * expects and builds its result from it. Selectors 0 through 8 have their own branches; every
 * other value, negative ones included, reaches the default branch, which treats the receiver as an
 * Android Service. A receiver whose type does not match its selector makes the cast throw
 * ClassCastException.
 */
package androidx.compose.foundation;

import android.app.RemoteAction;
import android.app.Service;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.a0_2;
import androidx.compose.foundation.text.q2;
import androidx.compose.foundation.text.contextmenu.internal.p0_2;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.geometry.Offset;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vk.id.internal.di.VKIDDepsProd;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import org.koin.android.scope.ServiceExtKt;

import ru.calvovel.android.attachmail.presentation.add.AddMailViewModel;
import ru.calvovel.android.authorization.presentation.TimerDelegate;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao_Impl;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder;

public final class BoundReceiverFunction0 implements Function0 {
    public final int a;
    public final Object b;

    public BoundReceiverFunction0(Object receiver, int i) {
        this.a = i;
        this.b = receiver;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object receiver = this.b;
        switch (i) {
            case 0:
                // The int maximum is widened to float and boxed, so callers get a Float rather
                // than an Integer.
                return Float.valueOf((float) ((ScrollNode) receiver).o.getMaxValue());
            case 1:
                return p0_2.b((RemoteAction) receiver);
            case 2:
                Offset endHandlePosition__m7T9_E = ((SelectionManager) receiver).getEndHandlePosition__m7T9_E();
                // A null end handle position is replaced by the unspecified Offset, so this branch
                // never returns null.
                return Offset.box_impl(endHandlePosition__m7T9_E != null ? endHandlePosition__m7T9_E.unbox_impl() : Offset.Companion.getUnspecified_F1C5BW0());
            case 3:
                // Each call builds a new DAO over the given database; nothing is cached here.
                return new ArtFilesRevisionDao_Impl((AppRoomDatabase_Impl) receiver);
            case 4:
                return VKIDDepsProd.A((VKIDDepsProd) receiver);
            case 5:
                AddMailViewModel addMailViewModel = (AddMailViewModel) receiver;
                // A fresh TimerDelegate is made on each call, running in the view model's own
                // scope, with two callbacks bound to that same view model.
                return new TimerDelegate(ViewModelKt.getViewModelScope(addMailViewModel), new q2(addMailViewModel, 5), new a0_2(addMailViewModel, 7));
            case 6:
                return Integer.valueOf(((PagerState) receiver).getCurrentPage());
            case 7:
                ReaderViewActivity readerViewActivity = (ReaderViewActivity) receiver;
                ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
                return TuplesKt.to(Float.valueOf(readerViewActivity.getTextHorizontalOffset()), Float.valueOf(readerViewActivity.getTextVerticalOffset()));
            case 8:
                ArtSliderViewHolder artSliderViewHolder = (ArtSliderViewHolder) receiver;
                // A new layout manager is created per call, using the context of the holder's
                // block view.
                return new LinearLayoutManager(artSliderViewHolder.blockView.getContext());
            default:
                return ServiceExtKt.createServiceScope((Service) receiver);
        }
    }
}

/*
 * Another switch-dispatched Function0: a chooses among ten cases, and b is the object each case
 * casts and uses. Codes 0 to 8 have branches, and every other code reaches the default. Several
 * cases construct a new object on each call (adapter, DAO, Koin parameters, date formatter), so a
 * caller that needs one shared instance must keep the result itself.
 */
package androidx.activity;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.State;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.vk.id.network.http.HttpClient;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.bookcard.presentation.ui.recycler.header.CoverAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.header.HeaderViewHolder;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.genre.ArtIdToGenreIdDao_Impl;
import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementViewModel;

public final class MultiActionFunction0Alt2 implements Function0 {
    public final int a;
    public final Object b;

    public MultiActionFunction0Alt2(Object object, int i) {
        this.a = i;
        this.b = object;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i3 = this.a;
        Object obj = this.b;
        switch (i3) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) obj;
                // Creates a new instance of the dispatcher's inner class a_2 on each call. The
                // qualified new binds it to this dispatcher.
                return onBackPressedDispatcher.new a_2();
            case 1:
                ((TextFieldSelectionState) obj).clearHandleDragging();
                return Unit.INSTANCE;
            case 2:
                return SafeActivityEmbeddingComponentProvider.R((SafeActivityEmbeddingComponentProvider) obj);
            case 3:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) obj;
                int i5 = HeaderViewHolder.$stable;
                // The single CoverAdapter shares the holder's author click listener and image
                // manager.
                return new CompositeAdapter.Builder().add(new CoverAdapter(headerViewHolder.authorClickListener, headerViewHolder.imageManager)).build();
            case 4:
                return HttpClient.a((HttpClient) obj);
            case 5:
                return new ArtIdToGenreIdDao_Impl((AppRoomDatabase_Impl) obj);
            case 6:
                // Reads the state at call time and converts any Number to Float, so an Int 3
                // becomes 3.0f. A non-Number value throws ClassCastException.
                return Float.valueOf(((Number) ((State) obj).getValue()).floatValue());
            case 7:
                // Wraps the book as the sole Koin injection parameter, the same way case 8 wraps a
                // story.
                return ParametersHolderKt.parametersOf((ReaderBook) obj);
            case 8:
                return ParametersHolderKt.parametersOf((Story) obj);
            default:
                LitresSubscriptionManagementViewModel litresSubscriptionManagementViewModel = (LitresSubscriptionManagementViewModel) obj;
                // The pattern gives the day number followed by the full month name. It is
                // localized with the locale that is current when invoke runs.
                return new SimpleDateFormat("d MMMM", litresSubscriptionManagementViewModel.localeHelper.getCurrentLocale());
        }
    }
}

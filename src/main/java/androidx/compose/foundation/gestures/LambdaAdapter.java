/*
 * Wraps a captured target and a selector as a no-argument function. Its invoke runs the branch for
 * that selector and casts target to the type that branch needs, so a mismatched pair throws
 * ClassCastException. The branches cover drag and text-selection actions, a drawer threshold, a
 * database DAO, Koin-provided objects, view-model actions and fragment arguments. Depending on the
 * branch they return a value, Unit or null.
 */
package androidx.compose.foundation.gestures;

import android.os.BaseBundle;
import android.widget.Toast;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.ViewModelStore;

import com.vk.id.internal.di.VKIDDepsProd;

import java.io.File;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

import ru.calvovel.android.DataStoreStartModuleKt;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao_Impl;
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel;
import ru.calvovel.android.playerx.services.player.PlayerXService;
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenKt;
import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateViewModel;
import ru.calvovel.android.ui.fragments.booklists.BookListScopeHelperKt$createViewModel$1$1;
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment;

public final class LambdaAdapter implements Function0 {
    public final Object target;
    // Selects which lambda body invoke() runs.
    public final int selector;

    public LambdaAdapter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        switch (this.selector) {
            case 0:
                // Returns true when the drag node does not start dragging immediately.
                return Boolean.valueOf(!((DragGestureNode) this.target).startDragImmediately());
            case 1:
                ((TextFieldSelectionManager) this.target).selectAll$foundation();
                return Unit.INSTANCE;
            case 2:
                DrawerState drawerState = (DrawerState) this.target;
                DrawerState.Companion companion = DrawerState.Companion;
                Density density = drawerState.getDensity$material3();
                // Without a density the dp threshold cannot be turned into pixels, so this branch
                // throws IllegalArgumentException with a message that names the drawer state.
                if (density != null) {
                    return Float.valueOf(density.toPx_0680j_4(NavigationDrawerKt.drawerThreshold));
                }
                throw new IllegalArgumentException(("The density on DrawerState (" + drawerState + ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?").toString());
            case 3:
                AppRoomDatabase_Impl appRoomDatabase_Impl = (AppRoomDatabase_Impl) this.target;
                int initialIndex = AppRoomDatabase_Impl.initialIndex;
                // A new DAO bound to the database is built on each call; the static index read
                // above is unused.
                return new AudioSerialEpisodesDao_Impl(appRoomDatabase_Impl);
            case 4:
                return VKIDDepsProd.provideDependency((VKIDDepsProd) this.target);
            case 5:
                Scope scope = (Scope) this.target;
                org.koin.core.module.Module module = DataStoreStartModuleKt.dataStoreStartModule;
                // Resolves the application's files directory through the Koin scope and returns a
                // File at a fixed relative path below it. Only the path object is made; nothing is
                // created on disk.
                return new File(ModuleExtKt.androidApplication(scope).getFilesDir(), "datastore/domain_preferences.pb");
            case 6:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                return PlayerXService.onCreateLambda((PlayerXService) this.target);
            case 8:
                // Shows a short toast (duration 0 is Toast.LENGTH_SHORT) and returns null rather
                // than Unit.
                Toast.makeText(((ProfileEditInfoFragment) this.target).getContext(), ru.calvovel.android.strings.R.string.delete_user_pic_error, 0).show();
                return null;
            case 9:
                Set<Integer> volumeKeyCodes = ReaderScreenKt.volumeKeyCodes;
                // Returns the draft flag's current value unchanged, which can be null if the state
                // holds null. The volume key set read above is unused.
                return (Boolean) ((ReaderUpdateDataDraftViewModel) this.target).getHasNewVersionDraft().getValue();
            case 10:
                ((SoftUpdateViewModel) this.target).onBackButtonClick();
                return Unit.INSTANCE;
            case 11:
                ViewModelStore viewModelStore = (ViewModelStore) this.target;
                // Each call returns a new object wrapping the given ViewModelStore.
                return new BookListScopeHelperKt$createViewModel$1$1(viewModelStore);
            case 12:
                BooksListFragment booksListFragment = (BooksListFragment) this.target;
                BooksListFragment.Companion booksListCompanion = BooksListFragment.Companion;
                BaseBundle arguments = booksListFragment.getArguments();
                // Returns null when the fragment has no arguments or the key is missing.
                if (arguments != null) {
                    obj = arguments.getString("ARG_NAME_LIST_BOOK_ITEM");
                }
                return obj;
            default:
                // The default branch treats target as a Function0, runs it, discards its result
                // and returns Unit. The size read is unused.
                Function0 function0 = (Function0) this.target;
                float defaultSize = AuthorsBlockKt.defaultSize;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}

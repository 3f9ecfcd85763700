/*
 * One Function2 class serves as the restart callback for four unrelated composables, picked by
 * kind: 0 is SelectionHighlightOverlay, 1 is flippableImage, 2 is AttachLibraryScreen, and any
 * other value is BookTypesAndRating. target, payload and holder are untyped and are cast at call
 * time to the chosen composable's parameter types. A kind must therefore be paired with matching
 * objects, or the cast throws ClassCastException.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretBook;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomSliderKt;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.view.BookTypesAndRatingKt;
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryScopeHolder;
import ru.calvovel.android.ui.attachlibrary.presentation.AttachLibraryScreenKt;
import ru.calvovel.android.ui.attachlibrary.presentation.AttachLibraryViewModel;

public final class SelectionContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values above 2, and negative values, all take the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * A Modifier for kinds 0, 1 and default, and an AttachLibraryScopeHolder for kind 2.
     */
    public final Object holder;
    public final int extraFlags;
    public final int flags;

    /**
     * Parameter order here is flags, extraFlags, kind, holder, target, payload. The holder is
     * typed as Modifier, which matches the Modifier casts in kinds 0, 1 and default.
     */
    public SelectionContentLambda(int flags, int extraFlags, int kind, Modifier modifier, Object target, Object payload) {
        this.kind = kind;
        this.holder = modifier;
        this.target = target;
        this.payload = payload;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                ((Integer) changedObj).intValue();
                // The low bit is set before updateChangedFlags, so, for example, flags 6 becomes
                // 7. extraFlags is forwarded as stored.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SelectionHighlightOverlayKt.SelectionHighlightOverlay((NewSelectionController) this.target, (State) this.payload, (Modifier) this.holder, (Composer) composerObj, iUpdateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedObj).intValue();
                int iUpdateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SecretRoomSliderKt.flippableImage((Modifier) this.holder, (SecretBook) this.target, (Function1) this.payload, (Composer) composerObj, iUpdateChangedFlags1, this.extraFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedObj).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here target is the navigator, payload the view model and holder the scope
                // holder.
                AttachLibraryScreenKt.AttachLibraryScreen((ComposeFeatureNavigator) this.target, (AttachLibraryViewModel) this.payload, (AttachLibraryScopeHolder) this.holder, (Composer) composerObj, iUpdateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedObj).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BookTypesAndRatingKt.BookTypesAndRating((Modifier) this.holder, (ArtSliderTileItem) this.target, (BookFormatIndicatorType) this.payload, (Composer) composerObj, iUpdateChangedFlags3, this.extraFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields in a different order (flags, target, extraFlags, payload, kind, holder), with an
     * untyped holder, as kind 2's scope-holder cast requires.
     */
    public SelectionContentLambda(int flags, Object target, int extraFlags, Object payload, int kind, Object holder) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}

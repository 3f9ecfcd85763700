/*
 * Carries two untyped arguments plus flags. On invoke it picks by caseIndex between a simple cover
 * image, a TalleZa data layout and a follows content description, each of which takes two
 * arguments. Both arguments are cast per branch, the flags get bit 0 set and pass through
 * updateChangedFlags, and Unit is returned. The second invoke argument is unboxed but its value is
 * not used.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.talleza.ui.TalleZaCallbacks;
import ru.calvovel.android.features.talleza.ui.TalleZaLayoutKt;
import ru.calvovel.android.follows.ui.components.FollowsContentCardKt;
import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.tiles.viewholder.model.Cover;

/**
 * Recomposition lambda that restarts one of three composables, chosen by caseIndex.
 */
public final class ThreeWayCoverComposable implements Function2 {
    /**
     * 0 and 1 choose the first two branches; any other value reaches FollowsContentDescription.
     */
    public final int caseIndex;

    /**
     * Expected type by caseIndex: Cover for 0, State for 1, Modifier otherwise.
     */
    public final Object firstArg;
    /**
     * Expected type by caseIndex: String for 0, TalleZaCallbacks for 1,
     * FollowContentItem.ContentData otherwise. A wrong pairing fails only when invoke runs.
     */
    public final Object secondArg;
    public final int flags;

    /**
     * Flags come first and caseIndex sits between the two objects. Swapping firstArg and secondArg
     * still compiles but breaks the casts at invoke time.
     */
    public ThreeWayCoverComposable(int flags, Object firstArg, int caseIndex, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        switch (caseIndex) {
            // These case labels have no braces, so they share one switch scope. That is why each
            // branch declares differently named locals such as c and c1.
            case 0:
                Cover cover = (Cover) firstArg;
                String title = (String) secondArg;
                Composer composer = (Composer) ($composer);
                int comChanged = (flags | 1);
                ((Integer) (changed)).intValue();

                XmlToComposeArtCoverKt.SimpleCoverImage(
                        cover,
                        title,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(comChanged));
                return Unit.INSTANCE;
            case 1:
                // State is the raw Compose type, so its held value is not checked here.
                // TalleZaDataLayout receives the holder itself.
                State state = (State) firstArg;
                TalleZaCallbacks callbacks = (TalleZaCallbacks) secondArg;
                Composer c = (Composer) ($composer);
                int $$changed = (flags | 1);
                ((Integer) (changed)).intValue();

                TalleZaLayoutKt.TalleZaDataLayout(
                        state,
                        callbacks,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags($$changed)
                );
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) firstArg;
                FollowContentItem.ContentData content = (FollowContentItem.ContentData) secondArg;
                Composer c1 = (Composer) ($composer);
                int $$changed1 = (flags | 1);
                ((Integer) (changed)).intValue();

                FollowsContentCardKt.FollowsContentDescription(
                        modifier,
                        content,
                        c1,
                        RecomposeScopeImplKt.updateChangedFlags($$changed1));
                return Unit.INSTANCE;
        }
    }
}

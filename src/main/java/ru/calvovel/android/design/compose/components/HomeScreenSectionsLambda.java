/*
 * Restart lambda shared by five composables that each take three arguments, chosen by kind: 0
 * LitresSearchField, 1 OnboardingScreenContent, 2 MiniArtBlockHeader, 3 NewestArtsSlider, and any
 * other value the SliderContent method of a PromoBlockArtSliderViewHolder. The three Object fields
 * hold that call's arguments in order and are cast per branch, so they must match the kind. Every
 * branch forces the captured changed mask with bit 0 and ignores the incoming one.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.firstsessiononboarding.screens.OnboardingScreenKt;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi;
import ru.calvovel.android.miniartblock.ui.MiniArtBlockLayoutKt;
import ru.calvovel.android.sequence.ui.components.NewestArtsSliderKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder;

public final class HomeScreenSectionsLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Argument order is first, second, third, changed, kind; kind is stored first but passed last.
     */
    public HomeScreenSectionsLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied to locals once, before the switch picks a branch.
        int kind = this.kind;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Kind 0: search field state, current text and callbacks.
                LitresSearchFieldState state = (LitresSearchFieldState) first;
                String text = (String) second;
                LitresSearchFieldCallbacks callbacks = (LitresSearchFieldCallbacks) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Each branch unboxes or null-checks the incoming changed value and then discards
                // it.
                LitresSearchFieldKt.LitresSearchField(state, text, callbacks, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1: onboarding screen content with its UI state and callbacks.
                Modifier modifier = (Modifier) first;
                OnboardingScreenStateUi ui = (OnboardingScreenStateUi) second;
                OnboardingCallbacks callbacks = (OnboardingCallbacks) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                float spacing = OnboardingScreenKt.contentSpacing;
                OnboardingScreenKt.OnboardingScreenContent(modifier, ui, callbacks, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2: header with a title and subtitle; both strings are cast, so a null
                // passes through.
                Modifier modifier = (Modifier) first;
                String title = (String) second;
                String subtitle = (String) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MiniArtBlockLayoutKt.MiniArtBlockHeader(modifier, title, subtitle, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3: slider over an immutable list, with sequence callbacks and a
                // one-argument callback.
                ImmutableList list = (ImmutableList) first;
                SequenceCallbacks callbacks = (SequenceCallbacks) second;
                Function1 function = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NewestArtsSliderKt.NewestArtsSlider(list, callbacks, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Default: the holder is the receiver of SliderContent rather than an argument, so
                // a null first value fails at the call.
                PromoBlockArtSliderViewHolder holder = (PromoBlockArtSliderViewHolder) first;
                String text = (String) second;
                PersistentList list = (PersistentList) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int stable = PromoBlockArtSliderViewHolder.$stable;
                // Bit 0 is forced here too; for example, changed 0 becomes 1 before
                // updateChangedFlags.
                holder.SliderContent(text, list, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

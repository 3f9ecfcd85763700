/*
 * Supplies the Compose body for the belverex management screen. When the composer runs it, it
 * builds one set of click callbacks that forward to the fragment's presenter, stores that set in
 * the composition, and passes it with the fixed screenState to BelverexManagementScreen. The
 * callbacks are created only on the first run of this group, and later recompositions read them
 * back from the composer. When the composer reports that nothing needs to run, the whole body is
 * skipped.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementCallbacks;
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementScreenKt;

/**
 * Compose content lambda that renders the belverex management screen for one fixed screenState.
 */
public final class BelverexManagementContent implements Function2 {
    /**
     * Passed unchanged to BelverexManagementScreen on every run. Showing a different state needs a
     * new instance of this lambda.
     */
    public final int screenState;
    /**
     * Source of the presenter, which is read only when the callbacks are first built. The stored
     * callbacks keep the presenter instances obtained at that moment.
     */
    public final BelverexFragment fragment;

    public BelverexManagementContent(int i, BelverexFragment belverexFragment) {
        this.screenState = i;
        this.fragment = belverexFragment;
    }

    /**
     * Compose calls this with the Composer as the first argument and an Integer of change flags as
     * the second. It always returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        BelverexFragment.Companion fragmentCompanion = BelverexFragment.Companion;
        // The low bits of the flags say whether inputs may have changed. From them, shouldExecute
        // decides whether to run the body or to skip to the group end in the else branch.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1138812132, changedFlags, -1, "ru.calvovel.android.belverex.fragments.subscription.BelverexFragment.showBelverexManagement.<anonymous>.<anonymous>.<anonymous> (BelverexFragment.kt:174)");
            }
            // rememberedValue returns the Empty marker only when nothing has been stored at this
            // slot yet. Only that branch builds and stores the callbacks.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                BelverexPresenter presenter = this.fragment.getPresenter();
                // Each reference wraps one presenter method, given by name and signature. The
                // leading number is the method's argument count: 0 for every handler except the
                // URL handler, which takes a String and has 1.
                AbonementFragmentShowAbonementManagementClosure1x1x1x1x1 onCancelProlong = new AbonementFragmentShowAbonementManagementClosure1x1x1x1x1(0, presenter, BelverexPresenter.class, "onCancelProlongClick", "onCancelProlongClick()V", 0);
                BelverexPresenter presenter2 = this.fragment.getPresenter();
                AbonementFragmentShowAbonementManagementClosure1x1x1x1x2 onProlongSubscription = new AbonementFragmentShowAbonementManagementClosure1x1x1x1x2(0, presenter2, BelverexPresenter.class, "onProlongSubscriptionClick", "onProlongSubscriptionClick()V", 0);
                BelverexPresenter presenter3 = this.fragment.getPresenter();
                AbonementFragmentShowAbonementManagementClosure1x1x1x1x3 onProlongGraceSubscription = new AbonementFragmentShowAbonementManagementClosure1x1x1x1x3(0, presenter3, BelverexPresenter.class, "onProlongGraceSubscriptionClick", "onProlongGraceSubscriptionClick()V", 0);
                BelverexPresenter presenter4 = this.fragment.getPresenter();
                AbonementFragmentShowAbonementManagementClosure1x1x1x1x4 onChooseOneBookBooks = new AbonementFragmentShowAbonementManagementClosure1x1x1x1x4(0, presenter4, BelverexPresenter.class, "onChooseOneBookBooksClick", "onChooseOneBookBooksClick()V", 0);
                BelverexPresenter presenter5 = this.fragment.getPresenter();
                AbonementFragmentShowAbonementManagementClosure1x1x1x1x5 onChooseCollectionBooks = new AbonementFragmentShowAbonementManagementClosure1x1x1x1x5(0, presenter5, BelverexPresenter.class, "onChooseCollentionBooksClick", "onChooseCollentionBooksClick()V", 0);
                BelverexPresenter presenter6 = this.fragment.getPresenter();
                AbonementFragmentShowAbonementManagementClosure1x1x1x1x6 onHowToUsePaperDiscount = new AbonementFragmentShowAbonementManagementClosure1x1x1x1x6(0, presenter6, BelverexPresenter.class, "onHowToUsePaperDiscountButtonClick", "onHowToUsePaperDiscountButtonClick()V", 0);
                BelverexPresenter presenter7 = this.fragment.getPresenter();
                AbonementFragmentShowAbonementManagementClosure1x1x1x1x7 onChitaiGorodUrl = new AbonementFragmentShowAbonementManagementClosure1x1x1x1x7(1, presenter7, BelverexPresenter.class, "onChitaiGorodUrlClick", "onChitaiGorodUrlClick(Ljava/lang/String;)V", 0);
                // Arguments are positional and come in a different order from the references
                // above: cancel, prolong, grace prolong, paper discount, URL, one-book, then
                // collection. Swapping two would wire buttons to the wrong presenter methods.
                BelverexManagementCallbacks belverexManagementCallbacks = new BelverexManagementCallbacks(onCancelProlong, onProlongSubscription, onProlongGraceSubscription, onHowToUsePaperDiscount, onChitaiGorodUrl, onChooseOneBookBooks, onChooseCollectionBooks);
                composer.updateRememberedValue(belverexManagementCallbacks);
                rememberedValue = belverexManagementCallbacks;
            }
            // The null fills the third parameter, and the trailing 4 marks that parameter as
            // taking its default. $stable is shifted by 3 so the callbacks' stability bits land in
            // the flag slot of the second parameter.
            BelverexManagementScreenKt.BelverexManagementScreen(this.screenState, (BelverexManagementCallbacks) rememberedValue, null, composer, BelverexManagementCallbacks.$stable << 3, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

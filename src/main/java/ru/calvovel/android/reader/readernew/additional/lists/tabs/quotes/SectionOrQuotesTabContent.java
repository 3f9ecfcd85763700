/*
 * Runs one of two composables, chosen by the constructor used. The view-model constructor leads to
 * ReaderQuotesTab, and the title constructor leads to SectionCard. The shared fields $kindOrEdit
 * and block hold different types in each case, and invoke casts them to match.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCardKt;

public final class SectionOrQuotesTabContent implements Function2 {
    /**
     * Holds a ReaderQuotesTabViewModel when variant is 0 and the String title when variant is 1.
     */
    public final Object $kindOrEdit;
    /**
     * Holds the Function1 action callback for variant 0, or the Function3 card content for variant
     * 1.
     */
    public final Function block;
    public final int $$changed;
    public final int $$default;
    // 0 renders the quotes tab, 1 renders a section card
    public final int variant;
    public final Modifier $modifier;

    /**
     * Sets variant to 1, so invoke casts $kindOrEdit to String and block to Function3.
     */
    public SectionOrQuotesTabContent(Modifier modifier, String title, Function3 content, int i, int i2) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$kindOrEdit = title;
        this.block = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // These casts only succeed because the variant-0 constructor stored a view model
                // and a Function1.
                ReaderQuotesTabKt.ReaderQuotesTab((ReaderQuotesTabViewModel) this.$kindOrEdit, (Function1) this.block, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            // Only the other constructor sets any value besides 0, so this branch always draws a
            // SectionCard.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SectionCardKt.SectionCard(this.$modifier, (String) this.$kindOrEdit, (Function3) this.block, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant to 0, pairing the view model with a Function1 so the casts in invoke succeed.
     */
    public SectionOrQuotesTabContent(ReaderQuotesTabViewModel readerQuotesTabViewModel, Function1 function1, Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.$kindOrEdit = readerQuotesTabViewModel;
        this.block = function1;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }
}

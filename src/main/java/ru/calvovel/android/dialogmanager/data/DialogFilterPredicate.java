/*
 * Adapts an h0_2 function to java.util.function.Predicate by passing each tested object straight
 * to it.
 */
package ru.calvovel.android.dialogmanager.data;

import androidx.compose.foundation.h0_2;

import java.util.function.Predicate;

public final class DialogFilterPredicate implements Predicate {
    public final h0_2 function;

    public DialogFilterPredicate(h0_2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        DialogRepositoryImpl.Companion companion = DialogRepositoryImpl.Companion;
        // The result is unboxed, so a null from the function throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        return (Boolean) this.function.invoke(obj);
    }
}

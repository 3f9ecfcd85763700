/*
 * Binds a fixed index to a one-argument callback. Calling it with no arguments invokes onSelect
 * with that index boxed as an Integer, then returns Unit.
 */
package ru.calvovel.android.reader.readernew.additional.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectCallback
implements Function0 {
    public final Function1 $onSelect;
    public final int $index;

    public TabSelectCallback(int index, Function1 onSelect) {
        this.$onSelect = onSelect;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        Integer index = this.$index;
        this.$onSelect.invoke(index);
        return Unit.INSTANCE;
    }
}

/*
 * A zero-argument Kotlin function that does nothing and returns null.
 */
package ru.calvovel.android.ralvifen;

import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {
    @Override
    public final Object invoke() {
        return null;
    }
}

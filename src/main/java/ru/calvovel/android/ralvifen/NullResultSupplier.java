/*
 * A Kotlin Function0 that ignores its call and always returns null.
 */
package ru.calvovel.android.ralvifen;

import kotlin.jvm.functions.Function0;

public final class NullResultSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return null;
    }
}

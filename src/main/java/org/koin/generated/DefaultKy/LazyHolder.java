/*
 * Holds one value from ServiceDependencyGetter that is computed lazily on first access, under a
 * lock, so concurrent callers see the same result.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceDependencyGetter.INSTANCE);
}

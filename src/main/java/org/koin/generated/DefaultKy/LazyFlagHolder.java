/*
 * Static holder for a mutable enabled flag and for a lazy value that LazyFlagInitializer computes
 * once, under synchronization, on first access.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyFlagHolder {
   public static boolean enabled;
   public static final Lazy lazyFlag$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyFlagInitializer.INSTANCE);
}

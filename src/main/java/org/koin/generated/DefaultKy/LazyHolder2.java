/*
 * Static holder for two mutable cached references and a lazy defaults value that
 * DefaultsInitializer computes on first access.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder2 {
   public static ConfigItem cachedItem;
   public static LanguageProvider2 cachedConfig;
   public static final Lazy defaultsLazy$delegate = LazyKt.lazy(DefaultsInitializer.INSTANCE);
}

/*
 * Dagger factory whose get returns a new, empty LinkedHashMap on every call, with
 * insertion-ordered iteration.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class EmptyMapFactoryImpl implements Factory {
   public final FeatureModule module;

   public EmptyMapFactoryImpl(FeatureModule module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      // Each call yields a separate map instance, so callers share no entries through this factory
      // itself.
      return Preconditions.checkNotNullFromProvides(new LinkedHashMap<>());
   }
}

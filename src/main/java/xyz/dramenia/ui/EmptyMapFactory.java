/*
 * Dagger factory whose get returns a new, empty LinkedHashMap on every call, keeping insertion
 * order for whatever later fills it.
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
public final class EmptyMapFactory implements Factory {
   public final FeatureModule module;

   public EmptyMapFactory(FeatureModule module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      // checkNotNullFromProvides throws on null; a freshly built map never is null, so this check
      // always passes.
      return Preconditions.checkNotNullFromProvides(new LinkedHashMap<>());
   }
}

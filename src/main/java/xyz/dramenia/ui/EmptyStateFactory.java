/*
 * Stateless Dagger factory that returns a new ClickableTextHandler on every get.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EmptyStateFactory implements Factory {
   @Override
   public final Object get() {
      return new ClickableTextHandler();
   }

   public static final class InstanceHolder {
      /**
       * The factory has no fields, so this one shared instance can serve every caller.
       */
      public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();
   }
}

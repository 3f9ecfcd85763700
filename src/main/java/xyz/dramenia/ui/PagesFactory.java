/*
 * Stateless Dagger factory that hands out a new, empty EntryList on each get call.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("feedback.shared.sdk.di.scopes.PagesScope")
public final class PagesFactory implements Factory {
   @Override
   public final Object get() {
      return new EntryList();
   }

   public static final class InstanceHolder {
      /**
       * One shared factory instance suffices because it holds no state.
       */
      public static final PagesFactory INSTANCE = new PagesFactory();
   }
}

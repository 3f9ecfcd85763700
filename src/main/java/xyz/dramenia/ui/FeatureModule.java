/*
 * Dagger module with no provider methods of its own that includes an equally empty abstract
 * binding module.
 */
package xyz.dramenia.ui;

import dagger.Module;

@Module(
   includes = FeatureModule.EmptyBindings.class
)
public final class FeatureModule {
   @Module
   public abstract static class EmptyBindings {
   }
}

/*
 * Empty Dagger module that only includes an equally empty abstract bindings module.
 */
package xyz.dramenia.ui;

import dagger.Module;

@Module(
   includes = ThemeModule.EmptyThemeBindings.class
)
public final class ThemeModule {
   @Module
   public abstract static class EmptyThemeBindings {
   }
}

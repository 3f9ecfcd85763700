/*
 * Dagger module whose included nested Bindings module declares no bindings.
 */
package xyz.dramenia.ui;

import dagger.Module;

@Module(
        includes = {FeedbackModule.Bindings.class}
)

public final class FeedbackModule {
   @Module
   public abstract static class Bindings {

   }
}

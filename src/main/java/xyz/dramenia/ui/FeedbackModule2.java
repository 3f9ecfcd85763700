/*
 * Dagger module with no bindings of its own. Its only inclusion is a nested module that is also
 * empty.
 */
package xyz.dramenia.ui;

@dagger.Module(
        includes = {
                FeedbackModule2.EmptyModule.class
        }
)
public final class FeedbackModule2 {
    @dagger.Module
    public abstract static class EmptyModule {
    }
}

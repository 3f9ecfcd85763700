/*
 * Holder of five providers that ScreenControllerFactoryImpl reads on each create call to build a
 * ScreenshotTakeDialog: FeedbackActivityHelper, FeedbackTheme, Overlay, ImageSource2 and
 * TouchHandler.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OverlayDependencies {
   public final Provider<FeedbackActivityHelper> pagesProvider;

   public final Provider<FeedbackTheme> settingsProvider;

   public final Provider<Overlay> overlayProvider;

   public final Provider<ImageSource2> imageProvider;

   public final Provider<TouchHandler> touchHandlerProvider;

   /**
    * Raw arguments are stored in typed fields unchecked, so a mismatched provider fails with
    * ClassCastException only when its value is used.
    */
   public OverlayDependencies(Factory pagesProvider,
       Factory settingsProvider, Provider overlayProvider,
       Provider imageProvider, Provider touchHandlerProvider) {
      this.pagesProvider = pagesProvider;
      this.settingsProvider = settingsProvider;
      this.overlayProvider = overlayProvider;
      this.imageProvider = imageProvider;
      this.touchHandlerProvider = touchHandlerProvider;
   }
}

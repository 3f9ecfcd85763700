/*
 * Implements ScreenControllerFactory by reading all five OverlayDependencies providers on every
 * create call and passing their values, followed by the caller's handler, to the
 * ScreenshotTakeDialog constructor.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScreenControllerFactoryImpl implements ScreenControllerFactory {
   public final OverlayDependencies dependencies;

   public ScreenControllerFactoryImpl(OverlayDependencies dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final ScreenshotTakeDialog create(
         ScreenshotAddedHandler onScreenshotAdded) {
      return new ScreenshotTakeDialog(this.dependencies.pagesProvider.get(), this.dependencies.settingsProvider.get(), this.dependencies.overlayProvider.get(), this.dependencies.imageProvider.get(), this.dependencies.touchHandlerProvider.get(), onScreenshotAdded);
   }
}

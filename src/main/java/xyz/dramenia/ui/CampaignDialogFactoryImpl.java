/*
 * Implements CampaignDialogFactory by reading both OverlayDependenciesImpl providers on every
 * create call and passing their values, followed by the caller's type and onClose, to the
 * ScreenshotMessagesDialog constructor.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@DaggerGenerated
public final class CampaignDialogFactoryImpl implements CampaignDialogFactory {
   public final OverlayDependenciesImpl dependencies;

   public CampaignDialogFactoryImpl(OverlayDependenciesImpl dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final ScreenshotMessagesDialog create(ScreenshotAction type,
      Function0<Unit> onClose) {
      return new ScreenshotMessagesDialog(this.dependencies.pagesProvider.get(), this.dependencies.settingsProvider.get(), type, onClose);
   }
}

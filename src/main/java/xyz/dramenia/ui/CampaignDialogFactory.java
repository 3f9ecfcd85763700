/*
 * Assisted-injection contract: Dagger supplies the injected dependencies, while each create call
 * passes the action type and an optional, nullable close callback to ScreenshotMessagesDialog.
 */
package xyz.dramenia.ui;

import dagger.assisted.AssistedFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AssistedFactory
public interface CampaignDialogFactory {
   @NotNull
   ScreenshotMessagesDialog create(@NotNull ScreenshotAction type, @Nullable Function0<Unit> onClose);
}

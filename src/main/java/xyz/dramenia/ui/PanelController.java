/*
 * Contract for a panel that exposes its SdkConfig and ImageStateHolder, wraps Compose content in
 * an Android View, renders itself through a Composable Content method, and reports visibility,
 * show, hide and close events to callbacks registered through its setters, along with an integer
 * progress setter.
 */
package xyz.dramenia.ui;

import android.view.View;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PanelController {
   @NotNull
   SdkConfig getConfig();

   @NotNull
   ImageStateHolder getState();

   @NotNull
   View createView(@NotNull ComposableLambda content);

   @Composable
   void Content(@Nullable Composer composer, int orientationResId);

   void setOnVisibilityChanged(@NotNull Function1<? super Boolean, Unit> callback);

   void setOnShow(@NotNull Function0<Unit> callback);

   void setOnHide(@NotNull Function0<Unit> callback);

   void setOnClose(@NotNull Function0<Unit> callback);

   void setProgress(int value);
}

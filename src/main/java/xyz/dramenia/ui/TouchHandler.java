/*
 * Contract for touch handling that takes a Window, a FrameLayout and an offset-with-size pair, any
 * of which may be null, and receives MotionEvents through an intercept hook with a
 * BooleanTouchCallback and a touch hook with a DispatchCallback, each returning a boolean.
 */
package xyz.dramenia.ui;

import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TouchHandler {
   void attachWindow(@Nullable Window window);

   void attachLayout(@Nullable FrameLayout layout);

   void updateOffset(@Nullable Pair<Offset, IntSize> pair);

   boolean onInterceptTouch(boolean isTouched, @NotNull MotionEvent event, @NotNull BooleanTouchCallback callback);

   boolean onTouch(@NotNull MotionEvent event, @NotNull DispatchCallback callback);
}

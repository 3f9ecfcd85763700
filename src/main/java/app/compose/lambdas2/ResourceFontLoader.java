/*
 * Loads an Android Typeface for a Compose resource font through the context's resources, on API 26
 * or newer.
 */
package app.compose.lambdas2;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.RequiresApi;
import androidx.compose.ui.text.font.ResourceFont;

import org.jetbrains.annotations.NotNull;

@RequiresApi(26)
public final class ResourceFontLoader {
   /**
    * Uses the font's resource ID; a missing ID makes getFont throw Resources.NotFoundException.
    */
   @NotNull
   public static Typeface loadFont(@NotNull ResourceFont font, @NotNull Context context) {
      return context.getResources().getFont(font.getResId());
   }
}

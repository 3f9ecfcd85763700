/*
 * Static bridge that forwards Compose Material content rendering to the library call.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeHelper {
   public static void renderMaterialContent(int flags, Composer composer, int changed, Function2 content) {
      // The flags, composer, changed and content arguments pass straight through, without checks
      // or changes.
      androidx.compose.material.g_2.c(flags, composer, changed, content);
   }
}

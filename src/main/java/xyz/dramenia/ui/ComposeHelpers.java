/*
 * Static pass-through that forwards an int, a Composer, the changed flags and a content lambda
 * unchanged to one Compose material call.
 */
package xyz.dramenia.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
   public static void runGroup(int value, Composer composer, int changed, Function2 content) {
      androidx.compose.material.g_2.c(value, composer, changed, content);
   }
}

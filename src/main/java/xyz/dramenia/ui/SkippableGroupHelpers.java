/*
 * Runs a three-argument content lambda with the updater, composer and changed flags, then opens a
 * replaceable group.
 */
package xyz.dramenia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class SkippableGroupHelpers {
   public static void renderGroup(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int groupKey) {
      function3.invoke(skippableUpdater, composer, changed);
      // The group opens after the lambda has run and stays open, so the caller must close it with
      // endReplaceableGroup.
      composer.startReplaceableGroup(groupKey);
   }
}

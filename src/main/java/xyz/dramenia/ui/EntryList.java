/*
 * Injectable wrapper around one raw ArrayList that starts empty; the list reference is fixed but
 * its contents can change.
 */
package xyz.dramenia.ui;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class EntryList {
   @NotNull
   public final ArrayList items;

   @Inject
   public EntryList() {
      this.items = new ArrayList();
   }
}

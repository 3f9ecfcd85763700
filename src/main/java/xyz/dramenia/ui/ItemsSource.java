/*
 * Contract for something with a non-null title and a non-null list of Question items.
 */
package xyz.dramenia.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemsSource {
   /**
    * Interface fields are implicitly public static final, so DEFAULT is the constant 0.
    */
   int DEFAULT = 0;

   @NotNull
   String getTitle();

   @NotNull
   List<Question> getItems();
}

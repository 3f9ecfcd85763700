/*
 * Four-method contract to show, hide and cancel something and to set an integer progress value.
 */
package xyz.dramenia.ui;

public interface Overlay {
   void show();

   void hide();

   void cancel();

   void setProgress(int value);
}

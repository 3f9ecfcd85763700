/*
 * Three-callback contract for start, stop and reset events, with no arguments or results.
 */
package xyz.dramenia.ui;

public interface Lifecycle2 {
   void onStart();

   void onStop();

   void onReset();
}

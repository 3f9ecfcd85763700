/*
 * Four text kinds, declared in the order Default, H1, H2, P1, which fixes their ordinals.
 */
package xyz.dramenia.ui;

public enum TextType {
   Default,
   H1,
   H2,
   P1;
}

/*
 * Enum of the fourteen kinds of feedback items, from Header to Stars.
 */
package xyz.dramenia.ui;

public enum FeedbackItemType {
   Header,
   Text,
   Comment,
   Smiles,
   Email,
   Image,
   RadioButtons,
   CheckBoxes,
   Nps,
   Screenshot,
   Rating,
   Privacy,
   Button,
   Stars;
}

/*
 * Three-constant enum distinguishing an enabled checkbox, a disabled checkbox and plain text.
 */
package xyz.dramenia.ui;

public enum ControlType {
   CheckboxEnabled,
   CheckboxDisabled,
   Text;
}

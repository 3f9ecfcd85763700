/*
 * Enum with exactly two constants, ATTACH and TAKE, for code elsewhere to switch on.
 */
package xyz.dramenia.ui;

public enum AttachMode {
   ATTACH,
   TAKE;
}

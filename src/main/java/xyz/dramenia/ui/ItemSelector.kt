/*
 * Holds a selector that ignores its argument and returns null for every input.
 */
package xyz.dramenia.ui

internal val ItemSelector: (Any) -> Any? = { null }

/*
 * Argument object for opening the search screen, which takes no parameters.
 */
package ru.calvovel.android.reader.readernew.additional.search

data object ReaderSearchArgs

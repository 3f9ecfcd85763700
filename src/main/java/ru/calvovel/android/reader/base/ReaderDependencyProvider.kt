/*
 * Empty marker interface that gives implementers no members to provide.
 */
package ru.calvovel.android.reader.base

interface ReaderDependencyProvider

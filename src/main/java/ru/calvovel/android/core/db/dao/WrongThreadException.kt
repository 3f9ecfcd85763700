/*
 * Defines the exception checkMainThread throws for main-thread database access.
 */
package ru.calvovel.android.core.db.dao

class WrongThreadException : Exception("Read/write to ORMLite in main thread")

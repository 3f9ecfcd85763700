/*
 * Starts dependency injection for a class and reports whether it is initialized.
 */
package ru.calvovel.android.commons.di

interface DiInitializer {
    fun initDi(clazz: Class<*>)
    fun isDiInitialized(): Boolean
}

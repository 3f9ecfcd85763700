/*
 * Callback that receives an object once its initialization has completed.
 */
package ru.calvovel.android.di.lazy

interface ObjectInitComplete<in T> {
    fun onObjectInitComplete(initedObject: T)
}

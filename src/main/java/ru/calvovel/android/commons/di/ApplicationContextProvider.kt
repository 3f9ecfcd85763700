/*
 * Exposes the Application instance to code needing an application context.
 */
package ru.calvovel.android.commons.di

import android.app.Application

interface ApplicationContextProvider {
    val application: Application
}

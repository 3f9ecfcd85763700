/*
 * Declares shortcut action strings and a refresh call that needs an AppCompatActivity.
 */
package ru.calvovel.android.splash.providers

import androidx.appcompat.app.AppCompatActivity

interface ShortcutsProvider {
    val actions: List<String>
    fun updateShortcuts(activity: AppCompatActivity)
}

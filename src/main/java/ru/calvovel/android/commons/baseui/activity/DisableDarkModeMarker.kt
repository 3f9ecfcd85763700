/*
 * A marker with no members. enableEdgeToEdgeFor checks activities for it to choose light system
 * bars.
 */
package ru.calvovel.android.commons.baseui.activity

interface DisableDarkModeMarker

/*
 * Lets a homepage UI model expose an icon as an Int value.
 */
package ru.calvovel.android.homepage.ui.model

interface HomepageSectionWithIcon {
    val icon: Int
}

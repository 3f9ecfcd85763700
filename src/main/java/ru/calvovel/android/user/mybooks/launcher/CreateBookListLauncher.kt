/*
 * Contract for opening the screen that creates a book list.
 */
package ru.calvovel.android.user.mybooks.launcher

interface CreateBookListLauncher {

    fun launch()
}

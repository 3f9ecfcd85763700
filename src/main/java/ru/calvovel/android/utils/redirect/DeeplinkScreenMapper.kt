/*
 * Turns a deeplink's screen value into the main activity's screen to open, using one when
 * expression with no else branch. Because there is no else, adding a new screen value stops
 * compilation until it is mapped here. Most values map one to one. SELECTIONS depends on the
 * caller's flag, and UNSUPPORTED gives null, so callers must treat null as "no screen to open".
 */
package ru.calvovel.android.utils.redirect

import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain
import ru.calvovel.android.ui.activities.MainActivity

class DeeplinkScreenMapper {

    /**
     * The result is chosen only by the screen value, plus isRegularSelection for SELECTIONS; the
     * flag is ignored for every other value.
     */
    fun mapScreen(deeplinkScreen: DeeplinkScreenDomain, isRegularSelection: Boolean): MainActivity.Screen? =
        when (deeplinkScreen) {
            DeeplinkScreenDomain.USER_PROFILE -> MainActivity.Screen.PROFILE
            DeeplinkScreenDomain.BELVEREX -> MainActivity.Screen.BELVEREX
            DeeplinkScreenDomain.LITRES_SUBSCRIPTION -> MainActivity.Screen.LITRES_SUBSCRIPTION
            // MY_BOOKS opens the My Books menu screen rather than one of its lists, which have
            // their own values further down.
            DeeplinkScreenDomain.MY_BOOKS -> MainActivity.Screen.MY_BOOKS_MENU
            DeeplinkScreenDomain.POSTPONED -> MainActivity.Screen.POSTPONED
            DeeplinkScreenDomain.POPULAR_BOOKS -> MainActivity.Screen.POPULAR
            DeeplinkScreenDomain.AUDIOBOOKS -> MainActivity.Screen.AUDIOBOOKS
            DeeplinkScreenDomain.NEW_BOOKS -> MainActivity.Screen.NEWEST
            DeeplinkScreenDomain.BONUS -> MainActivity.Screen.BONUS
            DeeplinkScreenDomain.LOYALTY_BONUS -> MainActivity.Screen.LOYALTY_BONUS
            DeeplinkScreenDomain.EDITORS_CHOICE -> MainActivity.Screen.EDITOR_CHOICE
            // SELECTIONS is the only value with two targets: with isRegularSelection = true it
            // opens REGULAR_SELECTIONS, with false it opens THEMATIC_SELECTIONS.
            DeeplinkScreenDomain.SELECTIONS -> {
                if (isRegularSelection) {
                    MainActivity.Screen.REGULAR_SELECTIONS
                } else {
                    MainActivity.Screen.THEMATIC_SELECTIONS
                }
            }
            DeeplinkScreenDomain.SEARCH -> MainActivity.Screen.SEARCH
            DeeplinkScreenDomain.GENRES -> MainActivity.Screen.GENRES
            DeeplinkScreenDomain.NEWS -> MainActivity.Screen.NEWS
            DeeplinkScreenDomain.MENU_STORE -> MainActivity.Screen.STORE_MENU
            DeeplinkScreenDomain.PROFILE_AUTHORS_SUBSCR -> MainActivity.Screen.AUTHORS_SUBSCR
            DeeplinkScreenDomain.LITRES_EDITORIAL_LIST -> MainActivity.Screen.EDITORIAL_LIST
            DeeplinkScreenDomain.MY_BOOKS_READ_AND_LISTEN -> MainActivity.Screen.MY_BOOKS_READ_AND_LISTEN
            DeeplinkScreenDomain.MY_BOOKS_MINE -> MainActivity.Screen.MY_BOOKS_MINE
            DeeplinkScreenDomain.HELP -> MainActivity.Screen.HELP
            DeeplinkScreenDomain.READ_GOAL -> MainActivity.Screen.READ_GOAL
            DeeplinkScreenDomain.RECOMMENDATIONS -> MainActivity.Screen.RECOMMENDATIONS
            DeeplinkScreenDomain.RELOGIN_REGISTRATION -> MainActivity.Screen.RELOGIN_AUTHORIZATION
            // The only branch that gives null, so a caller must check for null before navigating.
            DeeplinkScreenDomain.UNSUPPORTED -> null
        }
}

/*
 * Holds a single mutable flag telling whether a redirect is in progress, initially false.
 */
package ru.calvovel.android.redirect.domain

class RedirectStatusHolder {
    var isRedirectInProgress: Boolean = false
}

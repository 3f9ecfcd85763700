/*
 * Exposes a content language code as a single read-only string property.
 */
package ru.calvovel.android.network.base

interface ContentLangProvider {
    val contentLangCode: String
}

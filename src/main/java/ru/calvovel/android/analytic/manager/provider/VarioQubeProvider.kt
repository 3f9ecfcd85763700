/*
 * Contract for supplying an id and a list of AB variant strings.
 */
package ru.calvovel.android.analytic.manager.provider

interface VarioQubeProvider {
    fun varioQubId(): String
    fun varioQubAbVariants(): List<String>
}

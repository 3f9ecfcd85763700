/*
 * Declares no members, so it acts only as a type marker.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

interface MoreInfoClickable

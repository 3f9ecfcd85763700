/*
 * Marker type that all block payloads implement, so EJBlock can hold any of them.
 */
package ru.calvovel.android.editorjskit.models.blocks

interface EJData

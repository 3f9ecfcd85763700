/*
 * Declares a string constant whose value is its own name.
 */
package ru.calvovel.android

const val PROTOBUF_TAG = "PROTOBUF_TAG"

/*
 * Gives String the alias UserSid; values are interchangeable with any other String.
 */
package ru.calvovel.android.authorization.domain

typealias UserSid = String

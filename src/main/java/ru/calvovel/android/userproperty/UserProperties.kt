/*
 * Key names for user properties, such as application type and interface and content language.
 */
package ru.calvovel.android.userproperty

object UserProperties {
    const val USER_PROPERTY_APPLICATION_TYPE = "application_type"
    const val USER_PROPERTY_INTERFACE_LANGUAGE = "interface_language"
    const val USER_PROPERTY_CONTENT_LANGUAGE = "content_language"
}

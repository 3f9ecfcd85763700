/*
 * Declares an empty configuration class with no members or behavior.
 */
package ru.calvovel.android.core.configs

class SubscriptionConfig

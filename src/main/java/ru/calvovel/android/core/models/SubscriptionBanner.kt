/*
 * Declares an empty class with no members.
 */
package ru.calvovel.android.core.models

class SubscriptionBanner

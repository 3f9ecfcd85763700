package ru.calvovel.android.utils

import android.content.Intent

/**
 * Holds an intent with its package name, label and icon id.
 */
class LabeledIntentInfo(
    val intent: Intent,
    val packageName: String,
    val label: CharSequence,
    val icon: Int
)

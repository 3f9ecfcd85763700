/*
 * Shared default review id for stubs; Java sees it on the class ReviewStubsGeneratorKt.
 */
@file:JvmName("ReviewStubsGeneratorKt")

package ru.calvovel.android.reviews.stubgenerator

const val REVIEW_ID = 100L

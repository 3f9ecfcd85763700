/*
 * Pairs a MyBooksEntity with a single hasAtLeastOneFailure flag.
 */
package ru.calvovel.android.user.mybooks.domain.entity

data class MyBooksEntityResult(
    val hasAtLeastOneFailure: Boolean,
    val myBooksEntity: MyBooksEntity
)

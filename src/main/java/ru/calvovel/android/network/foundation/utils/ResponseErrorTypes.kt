/*
 * String constants, each a fixed error type identifier. Any comparison sees the string value, not
 * the Kotlin name. USER_ALREADY_EXISTS_TYPE is the only value without an Error suffix.
 */
package ru.calvovel.android.network.foundation.utils

public const val SAME_LIBRARY_MERGE_ERROR: String  = "SameLibraryMergeError"
public const val LIBRARIAN_MERGE_ERROR: String  = "LibrarianMergeError"
public const val USER_SELF_MERGE_ERROR: String  = "UserSelfMergeError"
public const val MERGE_ATTEMPTS_EXCEEDED_ERROR: String  = "MergeAttemptsExceededError"
public const val USER_NOT_FOUND_ERROR: String  = "UserNotFoundError"
public const val RTK_MERGE_UNAVAILABLE_ERROR: String  = "RTKMergeUnavailableError"
public const val USER_ALREADY_EXISTS_TYPE: String  = "UserAlreadyExists"
public const val NOT_LIBRARY_USER_ERROR: String  = "NotLibraryUserError"

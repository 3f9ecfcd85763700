/*
 * Exception type that only wraps another exception as its cause.
 */
package xyz.dramenia.ui

class SdkException(cause: Exception): Exception(cause)

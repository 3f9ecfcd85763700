/*
 * Declares an empty package-private abstract base type with no members.
 */
package ru.melrano.mobile.merchant_sdk.core;

abstract class Module {
}

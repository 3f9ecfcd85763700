/*
 * Empty marker interface: a type implementing it gains this type but no members.
 */
package ru.calvovel.android.shared.homepage.domain.models

interface SearchContentBlock

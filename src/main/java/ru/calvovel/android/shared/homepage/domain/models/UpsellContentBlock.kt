/*
 * Empty marker interface: implementing it adds only this type, with no members.
 */
package ru.calvovel.android.shared.homepage.domain.models

interface UpsellContentBlock

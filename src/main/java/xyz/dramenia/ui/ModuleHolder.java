/*
 * Empty Dagger-generated holder with no members; ObjectFactoryImpl keeps a reference to one.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ModuleHolder {
}

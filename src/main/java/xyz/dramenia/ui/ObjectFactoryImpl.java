/*
 * Implements ObjectFactory by constructing a new FeedbackObject with its no-argument constructor
 * on each get call.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ObjectFactoryImpl implements ObjectFactory {

    @Override
    public FeedbackObject get() {

        return new FeedbackObject();
    }

    public final ModuleHolder moduleHolder;

    public ObjectFactoryImpl(ModuleHolder moduleHolder) {

        super();
        this.moduleHolder = moduleHolder;
    }

}

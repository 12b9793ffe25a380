/*
 * A settings component that holds a PublishProcessor of booleans together with a Flowable-typed
 * reference to the same processor; this class never emits into it, and the constructor is its only
 * code.
 */
package com.galtedor.aicut.ui.settings;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsComponentImpl implements SettingsComponent {
    private final Flowable<Boolean> switchFlowable;
    private final PublishProcessor<Boolean> switchSubject;

    public SettingsComponentImpl() {
        PublishProcessor<Boolean> processor = PublishProcessor.create();
        Intrinsics.checkExpressionValueIsNotNull(processor, "PublishProcessor.create()");
        this.switchSubject = processor;
        this.switchFlowable = this.switchSubject;
    }
}

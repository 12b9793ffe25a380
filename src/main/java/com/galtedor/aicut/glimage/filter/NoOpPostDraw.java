/*
 * Empty unset step shared through NOOP_POST. Invoking it does nothing and returns Unit, for
 * filters that need no cleanup after drawing.
 */
package com.galtedor.aicut.glimage.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpPostDraw extends Lambda implements Function0 {
    public static final NoOpPostDraw NOOP_POST = new NoOpPostDraw();

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }

    NoOpPostDraw() {
        super(0);
    }
}

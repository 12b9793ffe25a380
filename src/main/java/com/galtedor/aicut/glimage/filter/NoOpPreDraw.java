/*
 * Empty set step shared through NOOP_PRE. Invoking it does nothing and returns Unit, for filters
 * that set no extra state before drawing.
 */
package com.galtedor.aicut.glimage.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpPreDraw extends Lambda implements Function0 {
    public static final NoOpPreDraw NOOP_PRE = new NoOpPreDraw();

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }

    NoOpPreDraw() {
        super(0);
    }
}

/*
 * Finishes the held activity for each value it receives; BaseMvvmActivity subscribes it after
 * filtering the finish events down to true.
 */
package com.galtedor.aicut.mvvm;

    final class FinishConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
        final BaseMvvmActivity activity;

        @Override // io.reactivex.functions.Consumer
        public final void accept(Boolean it) {
            this.activity.finish();
        }

        FinishConsumer(BaseMvvmActivity baseMvvmActivity) {
            this.activity = baseMvvmActivity;
        }
    }

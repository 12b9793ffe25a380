package com.galtedor.aicut.mvvm;

    /**
     * Closes the activity on every value it receives; the value itself is ignored.
     */
    final class FinishConsumer<T> implements f.b.d.Consumer<Boolean> {
        final BaseMvvmActivity activity;

        @Override // f.b.d.Consumer
        public final void accept(Boolean it) {
            this.activity.finish();
        }

        FinishConsumer(BaseMvvmActivity baseMvvmActivity) {
            this.activity = baseMvvmActivity;
        }
    }

/*
 * Creates view models by reflection and gives every instance it creates the same processor and
 * reducer that the factory was built with.
 */
package com.galtedor.aicut.baseMVI;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an MviViewModel through its public (Processor, Reducer) constructor, so the screen's own
 * processor and reducer drive it.
 */
public final class MviViewModelFactory implements ViewModelProvider.Factory {
    private final Processor processor;
    private final Reducer reducer;

    /**
     * Both arguments are checked eagerly, so a missing dependency fails when the factory is built
     * rather than when a view model is requested.
     */
    public MviViewModelFactory(Processor processor, Reducer reducer) {
        Intrinsics.checkParameterIsNotNull(processor, "processor");
        Intrinsics.checkParameterIsNotNull(reducer, "reducer");
        this.processor = processor;
        this.reducer = reducer;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        try {
            // Finds only a public constructor taking exactly (Processor, Reducer). A class without
            // one throws NoSuchMethodException, which is wrapped below.
            return modelClass.getConstructor(Processor.class, Reducer.class).newInstance(this.processor, this.reducer);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the constructor,
            // becomes an unchecked RuntimeException that names the class.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}

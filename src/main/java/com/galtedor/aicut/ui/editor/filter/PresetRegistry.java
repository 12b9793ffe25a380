/*
 * Holds the built-in preset list as a singleton. The first getAllInitialPresets call runs
 * InitialPresetsProvider through a Kotlin lazy, and later calls return that same list.
 */
package com.galtedor.aicut.ui.editor.filter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PresetRegistry {
    public static final PresetRegistry INSTANCE = new PresetRegistry();
    /**
     * The default lazy mode is synchronized, so concurrent first calls build the presets once. A
     * preset naming a filter absent from FilterRegistry makes this first call throw.
     */
    private static final Lazy allPresetsLazy = LazyKt.lazy((Function0) InitialPresetsProvider.INSTANCE);

    static final KProperty[] delegatedProperties = {Reflection.property1(
            new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(PresetRegistry.class),
                    "allInitialPresets",
                    "getAllInitialPresets()Ljava/util/List;"
            )
    )};

    private PresetRegistry() {
    }

    public final List<NamedPresetItem> getAllInitialPresets() {
        final Lazy lazy = allPresetsLazy;
        final KProperty property = delegatedProperties[0];

        return (List<NamedPresetItem>) lazy.getValue();
    }

}

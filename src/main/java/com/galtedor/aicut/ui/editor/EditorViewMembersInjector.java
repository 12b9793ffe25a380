package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.data.filter.FilterRepository;
import com.galtedor.aicut.data.preset.PresetRepository;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.preference.PreferenceStore;

/**
 * Static setters that write dependencies straight into EditorView fields. They do no null checks
 * and may be called in any order.
 */
public final class EditorViewMembersInjector implements dagger.MembersInjector<EditorView> {
    public static void injectGlImageObserver(EditorView editorView, CustomGlImageObserver customGlImageObserver) {
        editorView.glImageObserver = customGlImageObserver;
    }

    public static void injectPreferenceStore(EditorView editorView, PreferenceStore preferenceStore) {
        editorView.preferenceStore = preferenceStore;
    }

    public static void injectFilterRepository(EditorView editorView, FilterRepository filterRepository) {
        editorView.filterRepository = filterRepository;
    }

    public static void injectPresetRepository(EditorView editorView, PresetRepository presetRepository) {
        editorView.presetRepository = presetRepository;
    }
}

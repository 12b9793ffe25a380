package com.galtedor.aicut.preview.inject;

import com.galtedor.aicut.ui.editor.EditorView;

/**
 *
 * The Dagger component that injects the editor view.
 *
 */
public interface EditorSubcomponent {

    void inject(EditorView previewView);

    /**
     * The module given to setModule supplies the surface and image URI.
     */
    interface Builder {
        Builder setModule(PreviewModule module);
        EditorSubcomponent build();
    }
}

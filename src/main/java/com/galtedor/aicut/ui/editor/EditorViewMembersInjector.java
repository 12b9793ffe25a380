/*
 * Sets collaborators directly into EditorView's fields, one static method per field. Each call
 * overwrites the previous value with no null check. The field each method writes is the one in its
 * body.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.segmentation.HyperCutPublisher;
import com.galtedor.aicut.touch.SwipeTouchListener;

public final class EditorViewMembersInjector {
    public static void injectImageObserver(EditorView editorView, CustomGlImageObserver customGlImageObserver) {
        // Fills glImageObserver, which ApplyFilterAction later reaches through
        // getGlImageObserver().
        editorView.glImageObserver = customGlImageObserver;
    }

    public static void injectEditorCallback(EditorView editorView, SwipeTouchListener swipeTouchListener) {
        editorView.touchDetector = swipeTouchListener;
    }

    public static void injectPresenter(EditorView editorView, HumanVisionPipeline humanVisionPipeline) {
        editorView.classifyingObjectDetector = humanVisionPipeline;
    }

    public static void injectRenderer(EditorView editorView, HyperCutPublisher hyperCutPublisher) {
        editorView.segmentatingSalientExtractor = hyperCutPublisher;
    }
}

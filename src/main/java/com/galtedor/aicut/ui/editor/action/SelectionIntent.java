package com.galtedor.aicut.ui.editor.action;

/**
 * Marker interface implemented by intents that select a filter or preset.
 **/
public interface SelectionIntent {
}

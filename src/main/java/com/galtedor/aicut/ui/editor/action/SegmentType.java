package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.R;

/**
 * The part of the photo an edit applies to: the whole photo, the salient object or the background.
 * titleRes names it on the top bar and in the filter description.
 */
public enum SegmentType {
    WHOLE(R.string.segment_whole),
    SALIENT(R.string.segment_object),
    BACKGROUND(R.string.segment_background);

    private final int titleRes;

    public final int getTitleRes() {
        return this.titleRes;
    }

    private SegmentType(int titleRes) {
        this.titleRes = titleRes;
    }
}

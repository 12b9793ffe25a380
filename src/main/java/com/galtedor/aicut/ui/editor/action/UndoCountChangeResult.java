/*
 * A SaveResult recording an undo count and a redo count. Both are stored as given, with no range
 * check, and equality requires both counts to match.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UndoCountChangeResult extends SaveResult {
    private final int undoCount;
    private final int redoCount;

    public final int getUndoCount() {
        return this.undoCount;
    }

    public final int getRedoCount() {
        return this.redoCount;
    }

    public UndoCountChangeResult(int undoCount, int redoCount) {
        super((DefaultConstructorMarker)null);
        this.undoCount = undoCount;
        this.redoCount = redoCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UndoCountChangeResult) {
                UndoCountChangeResult that = (UndoCountChangeResult)other;
                boolean same;
                // The undo comparison sets same first, and the redo check can only keep it true.
                // Either count differing makes the results unequal.
                if (this.undoCount == that.undoCount) {
                    same = true;
                } else {
                    same = false;
                }

                if (same && this.redoCount == that.redoCount) {
                    same = true;
                } else {
                    same = false;
                }

                if (same) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is undoCount * 31 + redoCount. Counts 2 and 1 give 63, while 1 and 2 give 33,
        // so swapped counts hash differently.
        int result = this.undoCount * 31;
        int redo = this.redoCount;
        return result + redo;
    }

    @Override
    public String toString() {
        return "UndoCountChangeResult(undoCount=" + this.undoCount + ", redoCount=" + this.redoCount + ")";
    }
}

/*
 * Defines the bottom-bar tabs as nested subclasses of one abstract base. Two tabs carry data: the
 * brush tab holds a BrushType and the edit-detail tab holds an AdjustTarget. These two compare by
 * that value, so separately built tabs with equal values are equal and hash alike. The other five
 * tabs have no fields and exist as single shared instances, and they keep Object's identity
 * equality.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.customviews.BrushType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BottomBarTab {
    private BottomBarTab() {
    }

    /**
     * Public constructor for subclasses. The marker is ignored, and the nested classes pass null.
     */
    public BottomBarTab(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Tab variant holding a non-null BrushType. Two instances are equal exactly when their brush
     * types are equal.
     */
    public static final class EDIT_BRUSH_TAB extends BottomBarTab {
        private final BrushType brushType;

        public final BrushType getBrushType() {
            return this.brushType;
        }

        public EDIT_BRUSH_TAB(BrushType brushType) {
            super((DefaultConstructorMarker)null);
            // Throws if brushType is null, so the field holds a value for the life of the tab.
            Intrinsics.checkParameterIsNotNull(brushType, "brushType");
            this.brushType = brushType;
        }

        @Override
        public boolean equals(Object other) {
            // The same object returns true at once. Otherwise only another EDIT_BRUSH_TAB whose
            // brushType matches under the null-safe areEqual counts as equal.
            if (this != other) {
                if (other instanceof BottomBarTab.EDIT_BRUSH_TAB) {
                    BottomBarTab.EDIT_BRUSH_TAB that = (BottomBarTab.EDIT_BRUSH_TAB)other;
                    if (Intrinsics.areEqual(this.brushType, that.brushType)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            BrushType value = this.brushType;
            // The hash is just the brush type's hash, which keeps equal tabs hashing the same.
            int result = value != null ? value.hashCode() : 0;
            return result;
        }

        @Override
        public String toString() {
            return "EDIT_BRUSH_TAB(brushType=" + this.brushType + ")";
        }
    }

    /**
     * Tab variant holding a non-null AdjustTarget. It is compared, hashed and printed by that
     * target alone.
     */
    public static final class EDIT_DETAIL_TAB extends BottomBarTab {
        private final AdjustTarget adjustTarget;

        public final AdjustTarget getAdjustTarget() {
            return this.adjustTarget;
        }

        public EDIT_DETAIL_TAB(AdjustTarget adjustTarget) {
            super((DefaultConstructorMarker)null);
            // Throws on a null target before the field is assigned.
            Intrinsics.checkParameterIsNotNull(adjustTarget, "adjustTarget");
            this.adjustTarget = adjustTarget;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BottomBarTab.EDIT_DETAIL_TAB) {
                    BottomBarTab.EDIT_DETAIL_TAB that = (BottomBarTab.EDIT_DETAIL_TAB)other;
                    if (Intrinsics.areEqual(this.adjustTarget, that.adjustTarget)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            AdjustTarget value = this.adjustTarget;
            int result = value != null ? value.hashCode() : 0;
            return result;
        }

        @Override
        public String toString() {
            return "EDIT_DETAIL_TAB(adjustTarget=" + this.adjustTarget + ")";
        }
    }

    /**
     * Field-less tab. The private constructor and the static block leave INSTANCE as the one
     * object, so identity comparison is enough.
     */
    public static final class EDIT_SELECT_TAB extends BottomBarTab {
        public static final BottomBarTab.EDIT_SELECT_TAB INSTANCE;

        static {
            EDIT_SELECT_TAB instance = new EDIT_SELECT_TAB();
            INSTANCE = instance;
        }

        private EDIT_SELECT_TAB() {
            super((DefaultConstructorMarker)null);
        }
    }

    /**
     * Same single-instance pattern as EDIT_SELECT_TAB. With no fields to compare, equality is
     * identity.
     */
    public static final class FILTER_DETAIL_TAB extends BottomBarTab {
        public static final BottomBarTab.FILTER_DETAIL_TAB INSTANCE;

        static {
            FILTER_DETAIL_TAB instance = new FILTER_DETAIL_TAB();
            INSTANCE = instance;
        }

        private FILTER_DETAIL_TAB() {
            super((DefaultConstructorMarker)null);
        }
    }

    /**
     * Same single-instance pattern. Only INSTANCE exists.
     */
    public static final class FILTER_SELECT_TAB extends BottomBarTab {
        public static final BottomBarTab.FILTER_SELECT_TAB INSTANCE;

        static {
            FILTER_SELECT_TAB instance = new FILTER_SELECT_TAB();
            INSTANCE = instance;
        }

        private FILTER_SELECT_TAB() {
            super((DefaultConstructorMarker)null);
        }
    }

    /**
     * Same single-instance pattern. Only INSTANCE exists.
     */
    public static final class PRESET_DETAIL_TAB extends BottomBarTab {
        public static final BottomBarTab.PRESET_DETAIL_TAB INSTANCE;

        static {
            PRESET_DETAIL_TAB instance = new PRESET_DETAIL_TAB();
            INSTANCE = instance;
        }

        private PRESET_DETAIL_TAB() {
            super((DefaultConstructorMarker)null);
        }
    }

    /**
     * Same single-instance pattern. Only INSTANCE exists.
     */
    public static final class PRESET_SELECT_TAB extends BottomBarTab {
        public static final BottomBarTab.PRESET_SELECT_TAB INSTANCE;

        static {
            PRESET_SELECT_TAB instance = new PRESET_SELECT_TAB();
            INSTANCE = instance;
        }

        private PRESET_SELECT_TAB() {
            super((DefaultConstructorMarker)null);
        }
    }
}

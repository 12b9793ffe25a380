/*
 * Models a closed set of anchor positions as stateless singleton objects: a horizontal group with
 * LEFT and RIGHT, a vertical group with UP and DOWN, and a standalone ORIGIN. Callers compare
 * against each INSTANCE or test the type. Every constructor is private or takes an ignored marker,
 * so no other instances can be made.
 */
package com.galtedor.aicut.customtypes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Anchor {
    private Anchor() {
    }

    /**
     * The marker argument is ignored; nested subclasses pass null here only to reach the private
     * constructor.
     */
    public Anchor(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Groups the two horizontal anchors, so code that takes this type accepts only LEFT or RIGHT.
     */
    public abstract static class LR extends Anchor {
        private LR() {
            super((DefaultConstructorMarker)null);
        }

        public LR(DefaultConstructorMarker marker) {
            this();
        }

        public static final class RIGHT extends LR {
            public static final RIGHT INSTANCE = new RIGHT();

            private RIGHT() {
            }
        }

        public static final class LEFT extends LR {
            public static final LEFT INSTANCE = new LEFT();

            private LEFT() {
            }
        }
    }

    /**
     * Groups the two vertical anchors, UP and DOWN, in the same way as LR.
     */
    public abstract static class UD extends Anchor {
        private UD() {
            super((DefaultConstructorMarker)null);
        }

        public UD(DefaultConstructorMarker marker) {
            this();
        }

        public static final class DOWN extends UD {
            public static final DOWN INSTANCE = new DOWN();

            private DOWN() {
            }
        }

        public static final class UP extends UD {
            public static final UP INSTANCE = new UP();

            private UP() {
            }
        }
    }

    public static final class ORIGIN extends Anchor {
        public static final ORIGIN INSTANCE = new ORIGIN();

        private ORIGIN() {
            super((DefaultConstructorMarker)null);
        }
    }
}

/*
 * Base type for editor filters, holding an immutable id, name and enabled flag. getDisplayName
 * gives the name shown to the user, swapping in a localized string for the special no-filter name.
 */
package com.galtedor.aicut.ui.editor.filter;

import android.content.Context;

import com.galtedor.aicut.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Filter {
    private final int id;
    private final String name;
    private final boolean enabled;

    public boolean isEnabled() {return enabled; }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    private Filter(int id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    public final String getDisplayName(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // This is an exact, case-sensitive match. A name of "No Filter" shows R.string.original,
        // while "no filter" or "PT1" is returned as it is.
        if (Intrinsics.areEqual((Object) this.getName(), (Object) "No Filter")) {
            String string = context.getString(R.string.original);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.original)");

            return string;
        } else {
            return this.getName();
        }
    }

    /**
     * The marker is ignored; this public overload forwards to the private constructor so that
     * subclasses can be created.
     */
    public /* synthetic */ Filter(int id, String name, boolean enabled, DefaultConstructorMarker marker) {
        this(id, name, enabled);
    }
}

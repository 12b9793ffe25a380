/*
 * Applies the same rule as DefaultFilterMatcher: the typed invoke compares an optional
 * BaseImageFilter and a recorded Filter against the Filter given at construction. The untyped
 * invoke casts and delegates.
 */
package com.galtedor.aicut.glimage;

import com.galtedor.aicut.customtypes.Filter;
import com.galtedor.aicut.glimage.filter.BaseImageFilter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterMatcher extends Lambda implements Function2 {

    FilterMatcher(final Filter filter) {
        super(2);
        this.filter = filter;
    }

    @Override
    public Object invoke(Object baseF, Object prevInfo) {
        return invoke((BaseImageFilter) baseF, (Filter) prevInfo);
    }

    public final boolean invoke(BaseImageFilter baseF, Filter prevInfo) {
        Intrinsics.checkParameterIsNotNull(prevInfo, "prevInfo");
        // A non-null baseF matches when prevInfo equals the stored filter. A null baseF matches
        // only when the stored filter is Filter.NOFILTER.instance.
        return baseF != null && Intrinsics.areEqual(this.filter, prevInfo) || baseF == null && Intrinsics.areEqual(this.filter,Filter.NOFILTER.instance);
    }
    final Filter filter;


}

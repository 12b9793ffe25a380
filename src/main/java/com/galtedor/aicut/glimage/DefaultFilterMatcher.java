package com.galtedor.aicut.glimage;

import com.galtedor.aicut.customtypes.Filter;
import com.galtedor.aicut.glimage.filter.BaseImageFilter;

import h.e.a.Function2;

import h.e.b.Intrinsics;
import h.e.b.Lambda;

final class DefaultFilterMatcher extends Lambda implements Function2 {

    DefaultFilterMatcher(final Filter filter) {
        super(2);
        this.filter = filter;
    }

    /**
     * Casts unchecked; arguments of other types throw ClassCastException.
     */
    @Override
    public Object a(Object baseF, Object prevInfo) {
        return invoke((BaseImageFilter) baseF, (Filter) prevInfo);
    }

    /**
     * Same rule as FilterMatcher: with a filter, the result depends on prevInfo; without one, only
     * on this.filter being NOFILTER.
     */
    public final boolean invoke(BaseImageFilter baseF, Filter prevInfo) {
        Intrinsics.b(prevInfo, "prevInfo");
        return baseF != null && Intrinsics.a(this.filter, prevInfo) || baseF == null && Intrinsics.a(this.filter,Filter.NOFILTER.INSTANCE);
    }
    final Filter filter;


}

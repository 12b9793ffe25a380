package com.galtedor.aicut.glimage;

import com.galtedor.aicut.customtypes.Filter;
import com.galtedor.aicut.glimage.filter.BaseImageFilter;

import h.e.a.Function2;

import h.e.b.Intrinsics;
import h.e.b.Lambda;

final class FilterMatcher extends Lambda implements Function2 {

    FilterMatcher(final Filter filter) {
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
     * With a filter present the result depends on prevInfo; with none it depends only on whether
     * this.filter is NOFILTER.
     */
    public final boolean invoke(BaseImageFilter baseF, Filter prevInfo) {
        Intrinsics.b(prevInfo, "prevInfo");
        return baseF != null && Intrinsics.a(this.filter, prevInfo) || baseF == null && Intrinsics.a(this.filter,Filter.NOFILTER.INSTANCE);
    }
    final Filter filter;


}

/*
 * Stateless singleton mapper that wraps a loaded list of image URIs in an ImageFilesFoundResult;
 * the untyped apply casts its argument to List and delegates to the typed one.
 */
package com.galtedor.aicut.ui.main.mvi;

import android.net.Uri;

import com.galtedor.aicut.ui.main.state.ImageFilesFoundResult;

import io.reactivex.functions.Function;

import java.util.List;

final class ModelMapper<T, R> implements Function {
    public static final ModelMapper INSTANCE = new ModelMapper<>();

    public final ImageFilesFoundResult apply(List<? extends Uri> it) {
        return new ImageFilesFoundResult(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}

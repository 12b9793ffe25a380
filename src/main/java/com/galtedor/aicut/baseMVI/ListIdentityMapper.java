/*
 * Maps a list to itself. It is handed to flatMapIterable so that each element of a result list is
 * emitted on its own; a null list fails the parameter check.
 */
package com.galtedor.aicut.baseMVI;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ListIdentityMapper<T, R> implements Function {
    public static final ListIdentityMapper INSTANCE = new ListIdentityMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return checkList((List) obj);
    }

    public final List<R> checkList(List<? extends R> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        return (List<R>) list;
    }
}

package com.galtedor.aicut.baseMVI;

import f.b.d.Function;

import h.e.b.Intrinsics;

import java.util.List;

/**
 * Stateless and shared through INSTANCE; it returns the list unchanged, only retyped from List<?
 * extends R> to List<R>.
 */
final class ListIdentityMapper<T, R> implements Function {
    public static final ListIdentityMapper INSTANCE = new ListIdentityMapper<>();

    @Override // f.b.d.Function
    public Object apply(Object obj) {
        return checkList((List) obj);
    }

    public final List<R> checkList(List<? extends R> list) {
        Intrinsics.b(list, "it");
        return (List<R>) list;
    }
}

/*
 * Holds the pair of results a processor returns for one intent: a list available at once and an
 * Observable that emits more over time. Both fields are set only in the constructor. equals and
 * hashCode compare the fields by value, and a null field equals only null.
 */
package com.galtedor.aicut.baseMVI.core;

import com.galtedor.aicut.baseMVI.core.model.Result;

import io.reactivex.Observable;

import java.util.List;

public final class ProcessResults<R extends Result> {

    private final List<R> sync;
    private final Observable<? extends R> async;

    public ProcessResults(List<? extends R> sync, Observable<? extends R> async) {
        // The cast lets getSync return List<R>. The caller's list is stored as is, with no copy.
        this.sync = (List<R>) sync;
        this.async = async;
    }

    public List<R> getSync() {
        return sync;
    }

    public Observable<? extends R> getAsync() {
        return async;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProcessResults)) return false;

        ProcessResults<?> that = (ProcessResults<?>) o;

        if (sync != null ? !sync.equals(that.sync) : that.sync != null) return false;
        return async != null ? async.equals(that.async) : that.async == null;

    }

    @Override
    public int hashCode() {
        int result = sync != null ? sync.hashCode() : 0;
        result = 31 * result + (async != null ? async.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProcessResults(" +
                "sync=" + sync +
                ", async=" + async +
                ')';
    }
}

/*
 * Computes the next main-screen state from the previous state and one result, as a machine with
 * two states: empty and photos. Found files always lead to a photo state holding the new URIs, and
 * a no-files result always leads to the empty state. Any other state or result type throws
 * NoWhenBranchMatchedException.
 */
package com.galtedor.aicut.ui.main.mvi;

import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.main.state.EmptyViewState;
import com.galtedor.aicut.ui.main.state.ImageFilesFoundResult;
import com.galtedor.aicut.ui.main.state.NoImageFilesResult;
import com.galtedor.aicut.ui.main.state.PhotoViewState;
import com.galtedor.aicut.ui.main.state.Result;
import com.galtedor.aicut.ui.main.state.ViewState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class StateReducer implements Reducer<Result, ViewState> {
    @Override
    public ViewState reduce(ViewState prevState, Result newResult) {
        ViewState newState;
        if (prevState instanceof PhotoViewState) {
            if (newResult instanceof ImageFilesFoundResult) {
                ImageFilesFoundResult filesFound = (ImageFilesFoundResult)newResult;
                List uris = filesFound.getUris();
                // copy keeps the existing photo state and puts in the new URI list.
                newState = ((PhotoViewState)prevState).copy(uris);
            } else {
                if (!(newResult instanceof NoImageFilesResult)) {
                    throw new NoWhenBranchMatchedException();
                }

                newState = EmptyViewState.INSTANCE;
            }
        } else {
            // Any previous state that is neither a photo state nor the empty singleton is
            // rejected.
            if (!Intrinsics.areEqual(prevState, EmptyViewState.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            if (newResult instanceof ImageFilesFoundResult) {
                ImageFilesFoundResult filesFound = (ImageFilesFoundResult)newResult;
                newState = new PhotoViewState(filesFound.getUris());
            } else {
                if (!(newResult instanceof NoImageFilesResult)) {
                    throw new NoWhenBranchMatchedException();
                }

                // Already empty and still no files: the same empty instance is returned unchanged.
                newState = prevState;
            }
        }

        return newState;
    }
}

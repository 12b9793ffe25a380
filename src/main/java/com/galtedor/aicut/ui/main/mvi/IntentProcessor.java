/*
 * Turns each main-screen event into results, split into an immediate list and an asynchronous
 * stream and packed into ProcessResults. Hiding images gives one immediate no-files result.
 * Loading images queries ImageRepository, switches to the main thread, and maps each loaded list
 * to a found-files result.
 */
package com.galtedor.aicut.ui.main.mvi;

import com.galtedor.aicut.baseMVI.core.ProcessResults;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.ui.main.ImageRepository;
import com.galtedor.aicut.ui.main.state.HideImagesEvent;
import com.galtedor.aicut.ui.main.state.Event;
import com.galtedor.aicut.ui.main.state.NoImageFilesResult;
import com.galtedor.aicut.ui.main.state.LoadImagesEvent;
import com.galtedor.aicut.ui.main.state.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IntentProcessor implements Processor<Event, Result> {
    /**
     * Source of the image URI lists; loadImages is turned into an Observable, so each list it
     * emits becomes one result.
     */
    private final ImageRepository model;

    @Override
    public ProcessResults<Result> process(Event intent) {
        // HideImagesEvent yields one immediate NoImageFilesResult; every other event yields none.
        List sync = Intrinsics.areEqual(intent, HideImagesEvent.INSTANCE)
                ? CollectionsKt.listOf(NoImageFilesResult.INSTANCE)
                : CollectionsKt.emptyList();
        // Only LoadImagesEvent loads images, and ModelMapper turns each loaded list into an
        // ImageFilesFoundResult. Other events get a null stream.
        Observable async = Intrinsics.areEqual(intent, LoadImagesEvent.INSTANCE) ? this.model.loadImages()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function)ModelMapper.INSTANCE) : null;
        return new ProcessResults<>((List)sync, (Observable)async);
    }


    public IntentProcessor(ImageRepository model) {
        this.model = model;
    }
}

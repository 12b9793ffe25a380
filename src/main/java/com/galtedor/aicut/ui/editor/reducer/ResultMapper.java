package com.galtedor.aicut.ui.editor.reducer;

import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.ui.editor.action.EditIntent;
import com.galtedor.aicut.ui.editor.action.ImageSavedResult;
import com.galtedor.aicut.ui.editor.action.SaveImageIntent;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Maps the path and labels of a saved image to an ImageSavedResult that also carries the
 * SaveImageIntent's object label.
 */
final class ResultMapper<T, R> implements Function {
    final EditIntent intent;

    public final ImageSavedResult apply(Pair<String, ? extends List<ScoredLabel>> pair) {
        Intrinsics.checkParameterIsNotNull(pair, "<name for destructuring parameter 0>");
        String path = pair.component1();
        List<ScoredLabel> labels = pair.component2();
        // The cast requires intent to be a SaveImageIntent. IntentProcessor creates this mapper only in
        // its SaveImageIntent branch.
        return new ImageSavedResult(path, ((SaveImageIntent)this.intent).getObjectLabel(), labels);
    }

    @Override
    public Object apply(Object o) {
        return apply((Pair) o);
    }

    ResultMapper(EditIntent intent) {
        this.intent = intent;
    }
}

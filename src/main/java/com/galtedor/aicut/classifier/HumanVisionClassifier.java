/*
 * Wraps HumanVision to turn one image buffer into the top maxResults ScoredLabel entries. classify
 * pairs score i from processImage with label i, sorts the pairs in descending order of
 * ScoredLabel's natural order and keeps the first maxResults.
 */
package com.galtedor.aicut.classifier;

import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.hyperfast.HumanVision;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class HumanVisionClassifier implements Classifier {
    private final int maxResults;
    private final HumanVision humanVision;
    private final List<String> labels;

    @Override
    public List<ScoredLabel> classify(ByteBuffer buffer) throws Throwable {
        Intrinsics.checkParameterIsNotNull(buffer, "buffer");
        float[] numberScores = this.humanVision.processImage(buffer);
        // A null score array from processImage is reported as an IOException.
        if(numberScores == null) {
            throw new IOException("Image Process Failed");
        } else {
            List<ScoredLabel> scoredLabels = new ArrayList<>(numberScores.length);
            int index = 0;

            for(float score : numberScores) {
                // Requires at least as many labels as scores, otherwise get throws
                // IndexOutOfBoundsException.
                scoredLabels.add(new ScoredLabel(index, this.labels.get(index), score));
                index++;
            }

            // With 5 scores and maxResults 3, entries 0 to 2 of the sorted copy are returned as a
            // subList view. With fewer scores than maxResults, subList throws
            // IndexOutOfBoundsException.
            return CollectionsKt.sortedDescending(scoredLabels).subList(0, this.maxResults);
        }
    }

    public HumanVisionClassifier(int maxResults, HumanVision humanVision, List<String> labels) {
        Intrinsics.checkParameterIsNotNull(humanVision, "humanVision");
        Intrinsics.checkParameterIsNotNull(labels, "labels");
        this.maxResults = maxResults;
        this.humanVision = humanVision;
        this.labels = labels;
    }
}

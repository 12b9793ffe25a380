/*
 * Contract for turning an input buffer into scored labels. Implementations may throw to signal
 * failure.
 */
package com.galtedor.aicut.classifier;

import com.galtedor.aicut.customtypes.ScoredLabel;

import java.nio.ByteBuffer;
import java.util.List;

public interface Classifier {
    List<ScoredLabel> classify(ByteBuffer buffer) throws Throwable;
}

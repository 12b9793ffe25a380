/*
 * Contract that turns one intent into a ProcessResults of immediate and asynchronous results.
 */
package com.galtedor.aicut.baseMVI.core;

import com.galtedor.aicut.baseMVI.core.model.Intent;
import com.galtedor.aicut.baseMVI.core.model.Result;

public interface Processor<I extends Intent, R extends Result> {

    ProcessResults<R> process(I intent);

}

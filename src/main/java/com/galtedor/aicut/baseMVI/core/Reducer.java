/*
 * Contract that folds one result into the previous state to produce the next state.
 */
package com.galtedor.aicut.baseMVI.core;

import com.galtedor.aicut.baseMVI.core.model.Result;
import com.galtedor.aicut.baseMVI.core.model.State;

public interface Reducer<R extends Result, S extends State> {

    S reduce(S previousState, R result);

}

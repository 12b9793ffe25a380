package com.galtedor.aicut.baseMVI.core.model;

/**
 * Marker interface for results produced by a processor and applied to a state by a reducer.
 */
public interface Result {

}

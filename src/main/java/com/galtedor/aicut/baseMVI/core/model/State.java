package com.galtedor.aicut.baseMVI.core.model;

/**
 * Marker interface for states produced by a reducer.
 */
public interface State {

}

package com.galtedor.aicut.baseMVI.core.model;

/**
 * Marker interface for intents handled by a processor.
 */
public interface Intent {

}

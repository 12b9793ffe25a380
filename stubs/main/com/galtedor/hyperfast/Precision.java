package com.galtedor.hyperfast;

/**
 * Stand-in for the vision engine com.galtedor.hyperfast (not published anywhere): the number
 * precision asked of the engine. The stand-in computes in float either way.
 */
public enum Precision {
    QUANT,
    FLOAT
}

package com.galtedor.hyperfast;

/**
 * Stand-in for the vision engine com.galtedor.hyperfast (not published anywhere): the pixel layout
 * of the buffers given to the engine. RGBA = 4 bytes a pixel, R, G, B, A, rows top-down.
 */
public enum ColorFormat {
    RGBA
}

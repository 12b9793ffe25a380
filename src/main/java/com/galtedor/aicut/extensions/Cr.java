package com.galtedor.aicut.extensions;

/**
 *
 * Bridge class for exchanging data to native library.
 *
 */
public final class Cr {

    public static final Cr instance = new Cr();

    static {
        // Runs on first use of the class; a missing library throws UnsatisfiedLinkError at that
        // point.
        System.loadLibrary("delegate-lib");
    }

    private Cr() {}

    public final native void x(byte[] bytes);

    public final native byte[] k();
}

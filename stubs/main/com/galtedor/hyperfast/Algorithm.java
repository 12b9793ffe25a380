package com.galtedor.hyperfast;

/**
 * Stand-in for the vision engine com.galtedor.hyperfast (not published anywhere): the algorithm
 * choice passed to HumanVision.create and HyperCut.create. Only the value the app uses exists.
 */
public enum Algorithm {
    CPX
}

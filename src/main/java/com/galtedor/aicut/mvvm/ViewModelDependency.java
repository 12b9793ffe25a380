/*
 * Marker type with no members that bounds what a ViewModelCreator may produce.
 */
package com.galtedor.aicut.mvvm;

public interface ViewModelDependency {
}

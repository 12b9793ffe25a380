/*
 * Empty package-private class that declares no fields or methods.
 */
package com.galtedor.aicut.di;

class PlaceholderModule {
}

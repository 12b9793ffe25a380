/*
 * Marker interface with no members, implemented by overlay types such as OverlayTexture.
 */
package com.galtedor.aicut.customtypes;

public interface Overlay {
}

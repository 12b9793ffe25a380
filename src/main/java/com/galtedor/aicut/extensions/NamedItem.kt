/*
 * Named items expose their name lowercased, recomputed on every read.
 */
package com.galtedor.aicut.extensions

interface NamedItem {
    val name: String
    val lowerCaseName: String
        get() = name.toLowerCase()
}

@file:JvmName("A")

package h.a

/**
 * Returns the shared empty read-only map.
 */
public fun <K, V> a(): Map<K, V> = emptyMap()

/**
 * Optimizes read-only maps. Returns either an empty map or a singleton map if there is only one element,
 * or the original map otherwise.
 */
internal fun <K, V> Map<K, V>.b(): Map<K, V> = when (size) {
    // Every empty result is the one shared instance, not a new map.
    0 -> a()
    1 -> toMap()
    else -> this
}

/**
 * Returns a new read-only map with the specified contents, given as a list of pairs
 * where the first value is the key and the second is the value.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from
 * the last of those pairs.
 *
 * Entries of the map are iterated in the order they were specified.
 */
public fun <K, V> a(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) pairs.a(LinkedHashMap(a(pairs.size))) else a()

/**
 * Calculates the initial capacity of a hash map meant to hold [expectedSize] elements.
 */
internal fun a(expectedSize: Int): Int {
    return when {
        // Small sizes get one extra slot instead of a third.
        expectedSize < 3 -> expectedSize + 1
        // Adds a third so that, at HashMap's default 0.75 load factor, the map holds expectedSize
        // entries without resizing. For example, 12 gives 16, and 16 × 0.75 = 12.
        expectedSize < 1073741824 -> expectedSize + expectedSize / 3
        // any large value
        else -> Int.MAX_VALUE
    }
}

/**
 * Puts all the elements of the given array of pairs into the given [destination] map.
 */
public fun <K, V, M : MutableMap<in K, in V>> Array<out Pair<K, V>>.a(destination: M): M {
    // Pairs are put in array order, so a repeated key keeps the last value while keeping the
    // position where it first appeared.
    destination.a(this)
    return destination
}

/**
 * Puts all the elements of the given array of pairs into this [MutableMap].
 *
 * @param pairs the array of pairs to put into the map.
 */
public fun <K, V> MutableMap<in K, in V>.a(pairs: Array<out Pair<K, V>>): Unit =
    pairs.forEach { (key, value) -> put(key, value) }




// Iterables

/**
 * Returns a [Map] containing key-value pairs provided by this collection.
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 *
 * Entries of the map are iterated in the order they were specified.
 */
public fun <K, V> Iterable<Pair<K, V>>.a(): Map<K, V> {
    when {
        this is Collection ->
            return when (size) {
                // qualified so that the empty-map function is called, not this extension
                0 -> h.a.a()
                1 -> {
                    // A List is read by index, so no iterator is created for the single element.
                    val pair: Pair<K, V> = if (this is List) this[0] else iterator().next()
                    mapOf(pair)
                }
                else -> a(LinkedHashMap<K, V>(a(size)))
            }
        else ->
            return a(LinkedHashMap<K, V>()).b()
    }
}

/**
 * Populates and returns the [destination] mutable map with key-value pairs
 * provided by the receiver collection of pairs.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 */
public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.a(destination: M): M =
    destination.apply { a(this@a) }

/**
 * Returns a map with the entries of this map and the specified key-value pair.
 */
public fun <K, V> Map<out K, V>.a(pair: Pair<K, V>): Map<K, V> =
    if (isEmpty()) mapOf(pair)
    else LinkedHashMap(this).apply { put(pair.first, pair.second) }

/**
 * Puts all the elements of the given collection of pairs into this [MutableMap].
 *
 * @param pairs the collection of pairs to put into the map.
 */
public fun <K, V> MutableMap<in K, in V>.a(pairs: Iterable<Pair<K, V>>): Unit =
    pairs.forEach { (key, value) -> put(key, value) }

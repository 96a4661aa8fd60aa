/*
 * Small map helpers. copyToMap picks a read-only shape based on size, and putPairs fills a
 * caller's map in iteration order.
 */
package app.util.collections

internal fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()


internal inline fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.putPairs(
    map: M,
): M {
    for (pair in this) {
        // A later pair with an equal key overwrites the earlier value.
        map.put(pair.component1(), pair.component2())
    }
    return map
}

internal fun <K, V> Map<out K, V>.copyToMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        // A single entry becomes an immutable singleton map; larger maps are copied into a
        // LinkedHashMap that keeps the source's iteration order.
        1 -> entries.first().let { java.util.Collections.singletonMap(it.key, it.value) }
        else -> toLinkedMap()
    }
}

internal fun <K, V> Map<out K, V>.toLinkedMap(): Map<K, V> {
    return LinkedHashMap(this)
}

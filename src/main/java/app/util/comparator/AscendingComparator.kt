/*
 * Orders comparables by their natural order; reversed returns the descending object, so reversing
 * twice gives this object back.
 */
package app.util.comparator

object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator
    }
}

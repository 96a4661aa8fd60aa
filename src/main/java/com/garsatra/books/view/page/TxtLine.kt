/*
 * Holds one line of page text as a list of TxtChar and joins their chardata into the text on each
 * read. A null or empty list reads as empty.
 */
package com.garsatra.books.view.page

class TxtLine {

    var charsData: List<TxtChar>? = null

    val lineData: String
        get() {
            if (charsData == null) {
                return ""
            }
            var linedata = ""
            if (charsData != null) {
                if (charsData!!.isEmpty()) {
                    return ""
                }
                // The text is rebuilt on each access and is not cached.
                for (d in charsData!!) {
                    linedata = linedata + d.chardata
                }
            }
            return linedata
        }

    override fun toString(): String {
        return "ShowLine [Linedata=" + lineData + "]"
    }
}

/*
 * Predicate that keeps files whose name ends in ".nb", case-sensitively.
 */
package app.util

import java.io.File

internal object NbFileFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        // 文件名过滤
        return file.name.endsWith(".nb")
    }
}

/*
 * Predicate that keeps only regular files under 500 bytes: a 499-byte file passes, a 500-byte file
 * does not, and directories never pass.
 */
package app.util

import java.io.File

internal object SmallFileFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        // 排除非文件或过大的文件
        return if (!file.isFile || file.length() >= 500) {
            false // 排除非文件或过大的文件
        } else {
            true
        }
    }
}

/*
 * Deletes regular .nb files smaller than 500 bytes anywhere under the cache root. It walks the
 * tree top-down and passes the files through the name filter, the identity mapper and the size
 * filter.
 */
package app.util

import cache.CachePaths
import java.io.File

internal object ChapterFileCleaner {
    // 删除目录下小于500字节的 .nb 文件
    fun clean() {
        try {
            val tmpDir = File(CachePaths.rootPath)
            tmpDir.walk(FileWalkDirection.TOP_DOWN)
                .filter(NbFileFilter)
                .map(AbsolutePathMapper)
                .filter(SmallFileFilter)
                .forEach {
                    // Errors are caught per file so one failure does not stop the walk, and the
                    // result of delete is not checked.
                    try {
                        it.absolutePath
                        it.delete()
                    } catch (e: Throwable) {
                        e.message
                    }
                }
        } catch (e: Throwable) {
            e.message
        }
    }
}

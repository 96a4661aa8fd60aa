/*
 * Identity mapper that returns the same File; reading absolutePath changes nothing.
 */
package app.util

import java.io.File

internal object AbsolutePathMapper : (File) -> File {
    override fun invoke(file: File): File {
        file.absolutePath
        return file
    }
}

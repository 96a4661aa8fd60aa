package app.util

import kotlinx.coroutines.CoroutineScope

/** The start-up block MainActivity launches: clears broken chapter files. */
class StartupJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChapterFileCleaner.clean()
}

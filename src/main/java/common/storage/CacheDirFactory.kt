/*
 * Returns the directory at Cache.rootPath(), creating it with a single-level mkdir when it is
 * missing.
 */
package common.storage

import java.io.File

object CacheDirFactory : () -> File {
    override fun invoke(): File {
        val cacheDir = File(Cache.rootPath())
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        return cacheDir
    }
}

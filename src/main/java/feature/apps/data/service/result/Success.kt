/*
 * Install result holding the archive file; as a data class, it compares results by that file.
 */
package feature.apps.data.service.result

import java.io.File

data class Success(val file: File) : InstallResult

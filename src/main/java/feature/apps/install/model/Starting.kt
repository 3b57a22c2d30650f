/*
 * Install state holding the app file, with a default two-line "preparing to install" button label.
 */
package feature.apps.install.model

import java.io.File

data class Starting(
    val appFile: File,
    val buttonText: String = "Подготавливаем к установке, \nэто может занять время"
) : InstallState {
    override fun toString(): String {
        return "Starting(appFile=$appFile, buttonText=$buttonText)"
    }
}

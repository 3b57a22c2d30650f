package feature.apps.data.service

import feature.apps.data.service.exeptions.InstallException

/** Колбек, который выбрасывает ошибку установки из stderr. */
internal class InstallErrorThrower {
    suspend operator fun invoke(line: String) {
        // Any stderr line, even a blank one, counts as an install failure.
        throw InstallException(line)
    }
}

/*
 * Install state with an integer value and a default "downloading, please wait" button label.
 */
package feature.apps.install.model

data class InProgress(val value: Int, val buttonText: String = "Идет скачивание, подождите") :
    InstallState {
    override fun toString(): String {
        return "InProgress(value=$value, buttonText=$buttonText)"
    }
}

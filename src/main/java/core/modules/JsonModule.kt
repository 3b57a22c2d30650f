/*
 * Registers one shared Json instance in Koin, built by JsonSerializerModule.
 */
package core.modules

internal object JsonModule {
    val instance: org.koin.core.module.Module.() -> kotlin.Unit = {
        single { JsonSerializerModule.instance(this, it) }
    }
}

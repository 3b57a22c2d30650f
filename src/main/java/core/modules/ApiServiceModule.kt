package core.modules

import com.a.a.a.b.g_2
import org.koin.dsl.module

val ApiServiceModule = module {
    // Factory scope: every lookup builds a new instance rather than sharing one.
    factory<g_2>(definition = ApiServiceFactory)
}

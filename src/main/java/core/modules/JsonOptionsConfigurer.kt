/*
 * Configures Json to accept relaxed syntax, skip unknown keys and write compact output.
 */
package core.modules

import kotlinx.serialization.json.JsonBuilder

 internal object JsonOptionsConfigurer {
     val instance : JsonBuilder.() -> Unit = {
         prettyPrint = false
         isLenient = true
         ignoreUnknownKeys = true
     }
 }

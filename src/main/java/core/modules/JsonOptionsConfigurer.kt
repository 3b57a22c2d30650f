package core.modules

import androidx.compose.foundation.f.cm

 internal object JsonOptionsConfigurer {
     /**
      * JsonSerializerModule applies these options on top of the Json.Default settings.
      */
     val instance : cm.() -> Unit = {
         c(false)
         b(true)
         a(true)
     }
 }

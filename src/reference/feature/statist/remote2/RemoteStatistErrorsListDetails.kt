/*
 * Holds a list of nullable invalid events that defaults to empty. The secondary constructor
 * rebuilds the default from a presence bitmask set by the deserializer. The companion holds the
 * child serializer array that the serializer object also uses, and writeSelf writes the only
 * element.
 */
package feature.statist.remote2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

data class RemoteStatistErrorsListDetails(
    val errors: List<RemoteStatistInvalidEvent?> = emptyList()
) {
    /**
     * Used by the deserializer; bit 0 of [seenFields] tells whether "errors" was present.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seenFields: Int, errors: List<RemoteStatistInvalidEvent?>?) : this(
        if ((seenFields and 1) == 0) emptyList() else errors as List<RemoteStatistInvalidEvent?>
    )

    companion object {

        val childSerializers = arrayOf<KSerializer<*>>(
            ListSerializer(RemoteStatistInvalidEventSerializer.nullable)
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(self: RemoteStatistErrorsListDetails, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: with an empty list and a format that skips defaults, "errors" is not
            // written; on decode bit 0 then stays unset and the constructor restores emptyList.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.errors != emptyList<RemoteStatistInvalidEvent?>()) output.encodeSerializableElement(
                serialDesc, 0, childSerializers[0] as SerializationStrategy<List<RemoteStatistInvalidEvent?>>, self.errors
            )
        }
    }
}

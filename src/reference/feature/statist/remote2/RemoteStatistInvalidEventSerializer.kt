/*
 * Serializes an invalid event as a structure with one optional, nullable String element,
 * "eventName". Decoding fills a local and a presence bitmask, which the class's bitmask
 * constructor receives. Encoding delegates to the class's writeSelf inside an open structure. The
 * bitmask separates a missing key from an explicit null: {"eventName": null} sets bit 0 with a
 * null value, while {} leaves bit 0 unset.
 */
package feature.statist.remote2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RemoteStatistInvalidEventSerializer : GeneratedSerializer<RemoteStatistInvalidEvent> {
    /**
     * The child serializer is the nullable String serializer; deserialize instead passes the plain
     * String serializer to decodeNullableSerializableElement, which also accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>>
        = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>>
        = super.typeParametersSerializers()

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "feature.statist.model.remote.RemoteStatistInvalidEvent", this, 1
    ).apply {
        // Optional (true), so an event without "eventName" still decodes.
        addElement("eventName", true)
    }

    override fun deserialize(decoder: Decoder): RemoteStatistInvalidEvent {
        val localSerDesc = this.descriptor
        var localField0: String? = null
        var localBitMask0 = 0

        var localInput: CompositeDecoder = decoder.beginStructure(localSerDesc)
        // Sequential path: element 0 is read once and counted as present, even if its value is
        // null.
        if (localInput.decodeSequentially()) run {
            localField0 =
                localInput.decodeNullableSerializableElement(
                    localSerDesc,
                    0,
                    String.serializer(),
                    localField0
                )
            localBitMask0 = 1
        } else run loop@{
            while (true) {
                // Indexed path: -1 ends decoding, 0 reads the name, any other index throws
                // UnknownFieldException, and a repeated key overwrites the earlier value.
                when (val localElementIndex = localInput.decodeElementIndex(localSerDesc)) {
                    -1 -> return@loop
                    0 -> {
                        localField0 =
                            localInput.decodeNullableSerializableElement(
                                localSerDesc,
                                0,
                                String.serializer(),
                                localField0
                            )
                        localBitMask0 = localBitMask0 or 1

                    }
                    else -> throw UnknownFieldException(localElementIndex)
                }
            }
        }
        localInput.endStructure(localSerDesc)
        // The bitmask goes with the value, so the constructor can apply its own default when the
        // key was absent.
        return RemoteStatistInvalidEvent(localBitMask0, localField0)
    }

    override fun serialize(encoder: Encoder, value: RemoteStatistInvalidEvent) {
        val localSerDesc: SerialDescriptor = descriptor
        val localOutput: CompositeEncoder = encoder.beginStructure(localSerDesc)
        // writeSelf decides which elements to write before the structure is ended.
        RemoteStatistInvalidEvent.writeSelf(value, localOutput, localSerDesc)
        localOutput.endStructure(localSerDesc)
    }
}

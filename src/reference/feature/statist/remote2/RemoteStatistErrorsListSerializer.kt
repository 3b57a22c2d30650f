/*
 * Serializes the errors-list wrapper as a structure with one required element, "details", whose
 * value goes through the details serializer. Decoding reads that element into a local and records
 * its presence in bit 0. It then passes both to the class's bitmask constructor. Encoding
 * delegates the element to the class's writeSelf between beginStructure and endStructure.
 */
package feature.statist.remote2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RemoteStatistErrorsListSerializer : GeneratedSerializer<RemoteStatistErrorsList> {
    /**
     * The only child is the details serializer object itself, not a list or nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RemoteStatistErrorsListDetailsSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "feature.statist.model.remote.RemoteStatistErrorsList", this, 1
    ).apply {
        // Marked not optional (false), unlike the optional elements of the nested serializers.
        addElement("details", false)
    }

    override fun deserialize(decoder: Decoder): RemoteStatistErrorsList {
        var details: RemoteStatistErrorsListDetails? = null
        // bit 0 is set once "details" has been read
        var bitMask0 = 0

        val inputSelf: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential formats supply element 0 directly, with no index lookup.
        if (inputSelf.decodeSequentially()) {
            details = inputSelf.decodeSerializableElement(
                descriptor,
                0,
                RemoteStatistErrorsListDetailsSerializer,
                details
            )
            bitMask0 = 1
        } else
            do {
                // -1 ends the loop, 0 reads "details", and any other index throws
                // UnknownFieldException; a repeated key replaces the earlier value.
                when (val index = inputSelf.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        details = inputSelf.decodeSerializableElement(
                            descriptor,
                            0,
                            RemoteStatistErrorsListDetailsSerializer,
                            details
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
        inputSelf.endStructure(descriptor)
        // The bitmask lets the constructor tell an absent "details" (0) apart from one that was
        // read (1).
        return RemoteStatistErrorsList(bitMask0, details)
    }

    override fun serialize(encoder: Encoder, value: RemoteStatistErrorsList) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The same descriptor is used to open, write and close, so element indices line up with
        // those used in deserialize.
        RemoteStatistErrorsList.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}

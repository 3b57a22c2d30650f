/*
 * Serializes the details object as a structure with one optional element, "errors". The serial
 * name keeps the feature.statist.model.remote path, so it differs from this package. Decoding
 * collects the element into a local plus a bitmask, and the bitmask constructor turns that into
 * the object. Encoding hands the open structure to the class's writeSelf.
 */
package feature.statist.remote2

import kotlinx.serialization.DeserializationStrategy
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
object RemoteStatistErrorsListDetailsSerializer : GeneratedSerializer<RemoteStatistErrorsListDetails> {
    override fun childSerializers(): Array<KSerializer<*>>
        = arrayOf(RemoteStatistErrorsListDetails.childSerializers[0])

    override fun typeParametersSerializers(): Array<KSerializer<*>>
        = super.typeParametersSerializers()

    /**
     * One element, marked optional (true), so a missing "errors" key is not a decoding error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "feature.statist.model.remote.RemoteStatistErrorsList.Details", this, 1
    ).apply {
        addElement("errors", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RemoteStatistErrorsListDetails {
        val localSerDesc = this.descriptor
        // Reuses the companion array, so encoding and decoding go through the same list serializer
        // instance.
        val localDelegateSerializer0 = RemoteStatistErrorsListDetails.childSerializers
        var localField0: List<RemoteStatistInvalidEvent?>? = null
        var localBitMask0 = 0

        var localInput: CompositeDecoder = decoder.beginStructure(localSerDesc)
        // In sequential mode the format guarantees every element in order, so element 0 is read
        // once and marked present.
        if (localInput.decodeSequentially()) run {
            localField0 =
                localInput.decodeSerializableElement(
                    localSerDesc,
                    0,
                    localDelegateSerializer0[0] as DeserializationStrategy<List<RemoteStatistInvalidEvent?>>,
                    localField0
                )
            localBitMask0 = 1
        } else run loop@{
            while (true) {
                // Otherwise indices are read until -1 (done). Any index but 0 throws
                // UnknownFieldException. A repeated "errors" key passes the earlier list as the
                // old value and replaces it.
                when (val localElementIndex = localInput.decodeElementIndex(localSerDesc)) {
                    -1 -> return@loop
                    0 -> {
                        localField0 =
                            localInput.decodeSerializableElement(
                                localSerDesc,
                                0,
                                localDelegateSerializer0[0] as DeserializationStrategy<List<RemoteStatistInvalidEvent?>>,
                                localField0
                            )
                        localBitMask0 = localBitMask0 or 1

                    }
                    else -> throw UnknownFieldException(localElementIndex)
                }
            }
        }
        localInput.endStructure(localSerDesc)
        // If the bitmask is 0 the passed null is ignored, and the constructor supplies an empty
        // list.
        return RemoteStatistErrorsListDetails(localBitMask0, localField0)
    }

    override fun serialize(encoder: Encoder, value: RemoteStatistErrorsListDetails) {
        val localSerDesc: SerialDescriptor = descriptor
        val localOutput: CompositeEncoder = encoder.beginStructure(localSerDesc)
        // writeSelf decides whether the element is written; the structure must be ended afterwards
        // so the format can close it.
        RemoteStatistErrorsListDetails.writeSelf(value, localOutput, localSerDesc)
        localOutput.endStructure(localSerDesc)
    }
}

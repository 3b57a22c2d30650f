/*
 * Converts java.net.URI to and from its string form, so kotlinx.serialization stores each URI as a
 * single primitive string.
 */
package common.cookie

import java.net.URI

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object URISerializer : KSerializer<URI> {
  override val descriptor =
    PrimitiveSerialDescriptor("java.net.URI", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: URI) =
    encoder.encodeString(value.toString())

  /**
   * URI.create throws IllegalArgumentException on malformed text, so a bad stored string makes
   * decoding fail.
   */
  override fun deserialize(decoder: Decoder): URI =
    URI.create(decoder.decodeString())
}

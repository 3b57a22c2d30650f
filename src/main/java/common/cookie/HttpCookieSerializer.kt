package common.cookie

import java.net.HttpCookie

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HttpCookieSerializer : KSerializer<HttpCookie> {
  /**
   * Reuses the surrogate's descriptor so the wire shape matches exactly what serialize writes.
   */
  override val descriptor = HttpCookieSurrogate.serializer().descriptor

  /**
   * Copies every HttpCookie field into the surrogate; adding a cookie field requires updating
   * this, the surrogate and deserialize together.
   */
  override fun serialize(encoder: Encoder, value: HttpCookie) =
    HttpCookieSurrogate(
      name = value.name,
      cookieValue = value.value,
      comment = value.comment,
      commentURL = value.commentURL,
      domain = value.domain,
      maxAge = value.maxAge,
      path = value.path,
      portlist = value.portlist,
      version = value.version,
      secure = value.secure,
      discard = value.discard
    ).let { encoder.encodeSerializableValue(HttpCookieSurrogate.serializer(), it) }

  /**
   * Name and value go through the constructor, the rest are set afterwards.
   */
  override fun deserialize(decoder: Decoder): HttpCookie {
    return HttpCookieSurrogate.serializer()
      .let { serializer -> decoder.decodeSerializableValue(serializer) }
      .let { surrogate ->
        HttpCookie(surrogate.name, surrogate.cookieValue).apply {
          comment = surrogate.comment
          commentURL = surrogate.commentURL
          domain = surrogate.domain
          // maxAge is restored as stored, so a saved lifetime is not recomputed from the decode
          // time.
          maxAge = surrogate.maxAge
          path = surrogate.path
          portlist = surrogate.portlist
          version = surrogate.version
          secure = surrogate.secure
          discard = surrogate.discard
        }
      }
  }
}

// Serializable mirror of the HttpCookie fields, used as the wire form of HttpCookieSerializer
@Serializable
private class HttpCookieSurrogate(
  val name: String,
  val cookieValue: String,
  val comment: String?,
  val commentURL: String?,
  val domain: String,
  val maxAge: Long,
  val path: String,
  val portlist: String?,
  val version: Int,
  val secure: Boolean,
  val discard: Boolean
)

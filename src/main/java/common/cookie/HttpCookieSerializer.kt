package common.cookie

import java.net.HttpCookie
import java.util.concurrent.ConcurrentHashMap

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
   * Where each cookie's lifetime ends (epoch milliseconds), with the value and maxAge it was taken
   * for. maxAge counts from when the HttpCookie object was made, which it does not tell, so the end
   * is taken when a cookie is first written (right after it arrives) or read back, and later writes
   * of the same cookie keep it. Keyed like the cookie's equals: name, domain and path.
   */
  private val expiries = ConcurrentHashMap<HttpCookie, Triple<String, Long, Long>>()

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
      discard = value.discard,
      expiresAt = value.maxAge.takeIf { it >= 0 }?.let { maxAge ->
        expiries.compute(value) { _, known ->
          known?.takeIf { it.first == value.value && it.second == maxAge }
            ?: Triple(value.value, maxAge, System.currentTimeMillis() + maxAge * 1000)
        }!!.third
      }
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
          // maxAge counts from this object's creation, so it gets what is left of the saved
          // lifetime: 0, expired, once that has passed.
          maxAge = surrogate.expiresAt?.let { maxOf(0, (it - System.currentTimeMillis()) / 1000) } ?: surrogate.maxAge
          path = surrogate.path
          portlist = surrogate.portlist
          version = surrogate.version
          secure = surrogate.secure
          discard = surrogate.discard
        }.also { cookie -> surrogate.expiresAt?.let { expiries[cookie] = Triple(cookie.value, cookie.maxAge, it) } }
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
  val discard: Boolean,
  val expiresAt: Long? = null
)

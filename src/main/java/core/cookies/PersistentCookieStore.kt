/*
 * Wraps an in-memory cookie state so that a java.net.CookieStore's contents persist in a key-value
 * cache. On construction it loads three saved pieces back into the delegate: the cookie list, a
 * domain-keyed index and a URI-keyed index. Each CookieStore call, reads included, runs against
 * the delegate first. Then, under a lock, it writes all three pieces back, removing a key whenever
 * its piece is null or empty, so the delegate holds the live data and the cache mirrors it after
 * each call.
 */
package core.cookies

import common.cookie.HttpCookieSerializer
import common.cookie.URISerializer
import common.storage.Cache
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The constructor copies any saved state straight into the delegate, so the delegate must expose
 * writable cookieJar, domainIndex and uriIndex properties.
 */
class PersistentCookieStore(

  private val delegate: CookieState,

  private val storage: Cache

) : CookieStore {

  /**
   * Serializer for the flat cookie list; both index serializers below reuse it for their map
   * values.
   */
  private val cookiesSerializer =
      ListSerializer(HttpCookieSerializer)

  /**
   * Maps domain strings to their cookie lists, matching the shape of delegate.domainIndex.
   */
  private val domainSerializer =
      MapSerializer(String.serializer(), cookiesSerializer)

  /**
   * Maps URIs to their cookie lists, with URISerializer handling the keys.
   */
  private val uriSerializer =
      MapSerializer(URISerializer, cookiesSerializer)

  /**
   * Keeps restore and the write-back blocks from interleaving their three cache writes; the
   * delegate calls themselves run before the lock is taken.
   */
  private val lock = ReentrantLock()

  init {
    // Init blocks and property initializers run in declaration order, so restore sees the
    // serializers and lock above; moving this block earlier would reach them while still null.
    restore()
  }

  override fun add(uri: URI, cookie: HttpCookie) {
    delegate.add(uri, cookie)

    lock.withLock {
      // toList copies the jar into a new list before saving; takeUnless turns an empty list into
      // null, which means nothing to keep.
      val cookieJar = delegate.cookieJar?.toList()
          .takeUnless { it.isNullOrEmpty() }

      // Example: if the jar is empty, takeUnless yields null, so the also branch is skipped and
      // the elvis removes the key instead of storing an empty list.
      cookieJar
          ?.also { storage["com.tinkoff.tmazing.cookieJar", cookiesSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.cookieJar")

      // isNullOrEmpty treats a null map and an empty map alike, and either leads to the key being
      // removed.
      val domainIndex = delegate.domainIndex
          .takeUnless { it.isNullOrEmpty() }

      domainIndex
          ?.also { storage["com.tinkoff.tmazing.domainIndex", domainSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.domainIndex")

      val uriIndex = delegate.uriIndex
          .takeUnless { it.isNullOrEmpty() }

      uriIndex
          ?.also { storage["com.tinkoff.tmazing.uriIndex", uriSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.uriIndex")
    }
  }

  /**
   * A lookup still rewrites all three cache keys afterwards, so the cache matches the delegate's
   * state as it stands when the call returns.
   */
  override fun get(uri: URI): MutableList<HttpCookie> {
    val result = delegate[uri]

    lock.withLock {
      val cookieJar = delegate.cookieJar?.toList()
          .takeUnless { it.isNullOrEmpty() }

      cookieJar
          ?.also { storage["com.tinkoff.tmazing.cookieJar", cookiesSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.cookieJar")

      val domainIndex = delegate.domainIndex
          .takeUnless { it.isNullOrEmpty() }

      domainIndex
          ?.also { storage["com.tinkoff.tmazing.domainIndex", domainSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.domainIndex")

      val uriIndex = delegate.uriIndex
          .takeUnless { it.isNullOrEmpty() }

      uriIndex
          ?.also { storage["com.tinkoff.tmazing.uriIndex", uriSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.uriIndex")
    }

    return result
  }

  override fun getCookies(): MutableList<HttpCookie> {
    // The delegate's full cookie list is captured before the write-back and returned unchanged.
    val result = delegate.cookies

    lock.withLock {
      val cookieJar = delegate.cookieJar?.toList()
          .takeUnless { it.isNullOrEmpty() }

      cookieJar
          ?.also { storage["com.tinkoff.tmazing.cookieJar", cookiesSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.cookieJar")

      val domainIndex = delegate.domainIndex
          .takeUnless { it.isNullOrEmpty() }

      domainIndex
          ?.also { storage["com.tinkoff.tmazing.domainIndex", domainSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.domainIndex")

      val uriIndex = delegate.uriIndex
          .takeUnless { it.isNullOrEmpty() }

      uriIndex
          ?.also { storage["com.tinkoff.tmazing.uriIndex", uriSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.uriIndex")
    }

    return result
  }

  override fun getURIs(): MutableList<URI> {
    // Returns delegate.urIs as obtained before the write-back.
    val result = delegate.urIs

    lock.withLock {
      val cookieJar = delegate.cookieJar?.toList()
          .takeUnless { it.isNullOrEmpty() }

      cookieJar
          ?.also { storage["com.tinkoff.tmazing.cookieJar", cookiesSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.cookieJar")

      val domainIndex = delegate.domainIndex
          .takeUnless { it.isNullOrEmpty() }

      domainIndex
          ?.also { storage["com.tinkoff.tmazing.domainIndex", domainSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.domainIndex")

      val uriIndex = delegate.uriIndex
          .takeUnless { it.isNullOrEmpty() }

      uriIndex
          ?.also { storage["com.tinkoff.tmazing.uriIndex", uriSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.uriIndex")
    }

    return result
  }

  override fun remove(uri: URI, cookie: HttpCookie): Boolean {
    // The delegate's Boolean is returned as is, and the cache is rewritten whether or not anything
    // was removed.
    val result = delegate.remove(uri, cookie)

    lock.withLock {
      val cookieJar = delegate.cookieJar?.toList()
          .takeUnless { it.isNullOrEmpty() }

      cookieJar
          ?.also { storage["com.tinkoff.tmazing.cookieJar", cookiesSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.cookieJar")

      val domainIndex = delegate.domainIndex
          .takeUnless { it.isNullOrEmpty() }

      domainIndex
          ?.also { storage["com.tinkoff.tmazing.domainIndex", domainSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.domainIndex")

      val uriIndex = delegate.uriIndex
          .takeUnless { it.isNullOrEmpty() }

      uriIndex
          ?.also { storage["com.tinkoff.tmazing.uriIndex", uriSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.uriIndex")
    }

    return result
  }

  override fun removeAll(): Boolean {
    // If the delegate is left with an empty jar and empty indexes, all three keys are removed from
    // the cache rather than saved.
    val result = delegate.removeAll()

    lock.withLock {
      val cookieJar = delegate.cookieJar?.toList()
          .takeUnless { it.isNullOrEmpty() }

      cookieJar
          ?.also { storage["com.tinkoff.tmazing.cookieJar", cookiesSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.cookieJar")

      val domainIndex = delegate.domainIndex
          .takeUnless { it.isNullOrEmpty() }

      domainIndex
          ?.also { storage["com.tinkoff.tmazing.domainIndex", domainSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.domainIndex")

      val uriIndex = delegate.uriIndex
          .takeUnless { it.isNullOrEmpty() }

      uriIndex
          ?.also { storage["com.tinkoff.tmazing.uriIndex", uriSerializer] = it }
          ?: storage.remove("com.tinkoff.tmazing.uriIndex")
    }

    return result
  }

  // Replaces the delegate's state with whatever was persisted earlier.
  private fun restore() = lock.withLock {
    // All three pieces are read before any is applied; a null result affects only that one piece.
    val cookieJar = storage.get("com.tinkoff.tmazing.cookieJar", cookiesSerializer)
    val domainIndex = storage.get("com.tinkoff.tmazing.domainIndex", domainSerializer)
    val uriIndex = storage.get("com.tinkoff.tmazing.uriIndex", uriSerializer)

    // Each piece is applied on its own, so a null piece leaves the delegate's current value in
    // place, and with nothing stored the delegate keeps its initial state.
    if (cookieJar != null) {
      delegate.cookieJar = cookieJar
    }

    if (domainIndex != null) {
      delegate.domainIndex = domainIndex
    }

    // Same null rule as the two checks above, written with let.
    uriIndex?.let {
      delegate.uriIndex = it
    }
  }

}

/*
 * Kotlin suspend-style contract: handle takes an OkHttp Request together with a Continuation.
 */
package core.network.auth;

import kotlin.coroutines.Continuation;

import okhttp3.Request;

public interface RequestExecutor {
    Object handle(Request request, Continuation continuation);
}

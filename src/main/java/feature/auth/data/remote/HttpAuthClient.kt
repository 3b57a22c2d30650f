package feature.auth.data.remote

import okhttp3.OkHttpClient

/** Bound in AuthModule with the sign-in addresses; nothing asks for it, sign-in goes through [AuthRemoteDataSource]. */
interface AuthApiClient

/**
 * A plain holder: the client and the two addresses are only stored.
 */
class HttpAuthClient(val client: OkHttpClient, val authenticateUrl: String, val loginUrl: String) : AuthApiClient

/*
 * A stand-in for the BreederWorks sign-in and admin API, which can't be had here: not the real
 * server. The start and the tests run it in-process on loopback. It serves the routes that
 * AuthApiService and AdminApiService call, from the users and tables in stubs/stand-in-data.json,
 * and issues and checks its own tokens. Like the API, it answers every call with HTTP 200 and an
 * envelope {success, data, message}; a refusal is success false with a message.
 */
package com.zentalix.breederworks.standin

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SignInStandIn(dataFile: File = File("stubs/stand-in-data.json")) {

    private class User(
        val email: String,
        val password: String,
        val userId: Int,
        val name: String,
        val breederId: Int?,
        val breederName: String?,
        val permissions: List<String>,
        val isAdmin: Boolean
    )

    private class Data(val users: List<User>, val tables: Map<String, Map<String, Any>>)

    private val gson = Gson()
    private val data: Data = dataFile.reader().use { gson.fromJson(it, Data::class.java) }
    private val accessTokens = ConcurrentHashMap<String, User>()
    private val refreshTokens = ConcurrentHashMap<String, User>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** What the app's base-URL setting is pointed at. */
    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}/api/"

    init {
        route("auth/login") { request, _ -> login(request) }
        route("auth/refresh") { request, _ ->
            val user = refreshTokens[request["refresh_token"]] ?: return@route refusal("Invalid refresh token")
            success(mapOf("access_token" to issue(accessTokens, user), "expires_in" to TOKEN_SECONDS))
        }
        route("auth/logout") { request, _ ->
            refreshTokens.remove(request["refresh_token"])
            success(null)
        }
        route("admin/check") { _, user ->
            if (user == null) refusal("Invalid or missing access token") else success(mapOf("is_admin" to user.isAdmin))
        }
        route("admin/data") { request, user ->
            val table = data.tables[request["table"]]
            when {
                user?.isAdmin != true -> refusal("Admin access required")
                table == null -> refusal("Unknown table")
                else -> success(table)
            }
        }
    }

    fun start(): SignInStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun login(request: Map<String, Any?>): Map<String, Any?> {
        val user = data.users.firstOrNull { it.email.equals(request["email"] as? String, ignoreCase = true) }
        if (user == null || user.password != request["password"]) {
            return refusal("Invalid email or password")
        }
        val userData = mapOf(
            "userId" to user.userId, "name" to user.name, "email" to user.email, "breederId" to user.breederId,
            "breederName" to user.breederName, "permissions" to user.permissions
        )
        return success(
            mapOf(
                "user_id" to user.userId, "breeder_id" to user.breederId, "user_data" to userData,
                "access_token" to issue(accessTokens, user), "refresh_token" to issue(refreshTokens, user),
                "expires_in" to TOKEN_SECONDS
            )
        )
    }

    private fun issue(tokens: MutableMap<String, User>, user: User): String =
        UUID.randomUUID().toString().also { tokens[it] = user }

    private fun success(data: Any?) = mapOf("success" to true, "data" to data, "message" to null)

    private fun refusal(message: String) = mapOf("success" to false, "data" to null, "message" to message)

    /** The user is the one whose access token the request carries as a bearer token. */
    private fun route(path: String, handle: (Map<String, Any?>, User?) -> Map<String, Any?>) {
        server.createContext("/api/$path") { exchange ->
            val body = exchange.requestBody.reader().readText()
            val request: Map<String, Any?> = gson.fromJson(body, MAP_TYPE) ?: emptyMap()
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val reply = gson.toJson(handle(request, token?.let { accessTokens[it] })).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
    }

    private companion object {
        const val TOKEN_SECONDS = 600
        val MAP_TYPE = object : TypeToken<Map<String, Any?>>() {}.type
    }
}

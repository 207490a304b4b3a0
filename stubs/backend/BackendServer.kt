// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1, its port
// chosen at start, answering JSON in the ApiResult shape. Users, orders and goods come from a data file
// (stubs/backend/data.csv). The SMS gateway can't be had either: the codes it would send wait in [outbox].
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import onekey.OneKeyLogin

/**
 * Each route reads a JSON body, merges in query parameters and the token header, and answers with
 * HTTP 200, putting success or failure only in the code field. An SMS-code or one-key login opens
 * a UUID session, which order/pending and order/commission require and logout removes. Data rows
 * are split on commas and picked out by their first field: user, pending, commission or goods.
 * Order pages start at pageNo 1, so pageNo 2 with pageSize 10 skips the first 10 matching rows.
 */
class BackendServer(dataFile: File) {

    /** mobile -> the SMS code last sent to it, until it is used */
    val outbox = ConcurrentHashMap<String, String>()

    /** login token -> phone */
    private val sessions = ConcurrentHashMap<String, String>()
    private val rows = dataFile.readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split(",") }
    private val random = SecureRandom()
    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val url get() = "http://127.0.0.1:${http.address.port}/"

    init {
        route("login/verifyCode") { body, _ ->
            outbox[body.text("mobile")] = "%06d".format(random.nextInt(1_000_000))
            ok(true)
        }
        route("login/sms") { body, _ ->
            val mobile = body.text("mobile")
            if (outbox.remove(mobile, body.text("verifyCode"))) logIn(mobile) else fail(WRONG_CODE, "wrong SMS code")
        }
        route("login/oneKey") { body, _ ->
            OneKeyLogin.phoneOf(body.text("token"))?.let { logIn(it) } ?: fail(WRONG_CODE, "unknown one-key token")
        }
        route("logout") { _, token -> if (token != null && sessions.remove(token) != null) ok(true) else notLoggedIn() }
        route("order/pending") { body, token -> orders("pending", body, token) }
        route("order/commission") { body, token -> orders("commission", body, token) }
        route("command/goods") { body, _ ->
            val words = body.text("words")
            ok(mapOf("goodsList" to rows.filter { it[0] == "goods" && it[2].contains(words, ignoreCase = true) }
                .map { mapOf("id" to it[1].toLong(), "title" to it[2], "price" to it[3].toDouble()) }))
        }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun logIn(phone: String): Map<String, Any?> {
        val user = rows.find { it[0] == "user" && it[1] == phone } ?: return fail(UNREGISTERED, "phone not registered")
        val token = UUID.randomUUID().toString()
        sessions[token] = phone
        return ok(mapOf("token" to token, "userId" to user[2]))
    }

    private fun orders(kind: String, body: JsonObject, token: String?): Map<String, Any?> {
        val phone = token?.let { sessions[it] } ?: return notLoggedIn()
        val pageSize = body.get("pageSize").asInt
        val page = rows.filter { it[0] == kind && it[1] == phone }.drop((body.get("pageNo").asInt - 1) * pageSize)
        return ok(page.take(pageSize).map {
            mapOf(
                "id" to it[2].toLong(), "goodsPic" to "", "goodsTitle" to it[3], "orderSn" to it[4],
                "channel" to it[5].toInt(), "orderTime" to it[6],
                "commissionAmount" to it[7].toDouble(), "userPayAmount" to it[8].toDouble()
            )
        })
    }

    /** Answers [path] with what [answer] makes of the JSON body (and query) and the caller's token header. */
    private fun route(path: String, answer: (JsonObject, String?) -> Map<String, Any?>) {
        http.createContext("/$path") { exchange ->
            val text = exchange.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            exchange.requestURI.rawQuery?.split("&")?.forEach {
                body.addProperty(it.substringBefore("="), URLDecoder.decode(it.substringAfter("="), "UTF-8"))
            }
            val reply = gson.toJson(answer(body, exchange.requestHeaders.getFirst("token"))).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
    }

    private fun JsonObject.text(name: String): String = get(name)?.asString ?: ""

    private fun ok(data: Any) = mapOf("code" to 0, "message" to "ok", "data" to data)

    private fun fail(code: Int, message: String) = mapOf("code" to code, "message" to message)

    private fun notLoggedIn() = fail(NOT_LOGGED_IN, "not logged in")

    companion object {
        const val WRONG_CODE = 8001
        const val UNREGISTERED = 8005
        const val NOT_LOGGED_IN = 401
    }
}

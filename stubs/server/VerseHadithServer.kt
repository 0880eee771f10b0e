// Stand-in for the two HTTP services of the home screen, which can't be had here: the verse service
// (GET verses/random?day=N, with translations=<resource ids> and fields=text_uthmani) and the hadith
// service (GET api/hadiths, paged by paginate and page). It serves the few verses and hadith of
// verses-hadith.json beside it on 127.0.0.1 at a free port; whoever starts the app points the app's
// server setting at url.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class VerseHadithServer(dataFile: File = File("stubs/server/verses-hadith.json")) : Closeable {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val verses = data.getAsJsonArray("verses").map { it.asJsonObject }
    private val hadiths = data.getAsJsonArray("hadiths").map { it.asJsonObject }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL the app's server setting takes. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/verses/random") { answer(it, verse(query(it))) }
        http.createContext("/api/hadiths") { answer(it, hadiths(query(it))) }
        http.start()
    }

    /** The verse of a day of the year (day=N); the few verses are served round. */
    private fun verse(query: Map<String, String>): Pair<Int, JsonObject> {
        val verse = query["day"]?.toIntOrNull()?.let { verses[Math.floorMod(it - 1, verses.size)] }
            ?: return 404 to JsonObject().apply { addProperty("status", 404); addProperty("error", "Not Found") }
        // Only the translations asked for, and the Uthmani text only when it is asked for.
        val wanted = query["translations"].orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
        val answer = verse.deepCopy()
        if ("text_uthmani" !in query["fields"].orEmpty().split(",")) answer.remove("text_uthmani")
        answer.add("translations", JsonArray().apply {
            verse.getAsJsonArray("translations").filter { it.asJsonObject["resource_id"].asInt in wanted }.forEach(::add)
        })
        return 200 to JsonObject().apply { add("verse", answer) }
    }

    /** One page of the hadith; the few hadith are paged round, so every page has some. */
    private fun hadiths(query: Map<String, String>): Pair<Int, JsonObject> {
        val perPage = (query["paginate"]?.toIntOrNull() ?: 25).coerceAtLeast(1)
        val pages = (hadiths.size + perPage - 1) / perPage
        val page = query["page"]?.toIntOrNull() ?: 1
        return 200 to JsonObject().apply {
            addProperty("status", 200)
            addProperty("message", "Hadiths has been found.")
            add("hadiths", JsonObject().apply {
                addProperty("current_page", page)
                add("data", JsonArray().apply { hadiths.chunked(perPage)[Math.floorMod(page - 1, pages)].forEach(::add) })
                addProperty("per_page", perPage)
                addProperty("total", hadiths.size)
                addProperty("last_page", pages)
            })
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            val (name, value) = it.split("=", limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(exchange: HttpExchange, result: Pair<Int, JsonObject>) {
        val bytes = result.second.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(result.first, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = http.stop(0)
}

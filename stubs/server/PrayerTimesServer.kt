// Stand-in for the prayer-times calendar service (it can't be reached here): a small HTTP server on
// this machine's loopback address that answers GET /v1/calendar?latitude=&longitude=&month=&year=
// with the month's days, each with its timings, Gregorian and Hijri dates and meta, in the shape of
// repo/remote/response. The times are computed with adhan (Muslim World League angles; Imsak ten
// minutes before Fajr) in the place's zone, taken as the UTC offset of the nearest 15 degrees of
// longitude; the Hijri date comes from java.time's Hijrah (Umm al-Qura) chronology.
// Start: PrayerTimesServer(port).start() (port 0 picks a free one; url tells where it listens), or
// run main with the port as argument (default 8080, where R.string.prayer_times_url points).
package server

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.google.gson.Gson
import com.selronor.digitalcompass.repo.remote.response.CalendarFormatResponse
import com.selronor.digitalcompass.repo.remote.response.DateResponse
import com.selronor.digitalcompass.repo.remote.response.MetaResponse
import com.selronor.digitalcompass.repo.remote.response.MonthResponse
import com.selronor.digitalcompass.repo.remote.response.ScheduleResponse
import com.selronor.digitalcompass.repo.remote.response.TimingResponse
import com.selronor.digitalcompass.repo.remote.response.WeekdayResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.chrono.ChronoLocalDate
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class PrayerTimesServer(port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Base URL of the service, for Retrofit. */
    val url: String get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    init {
        http.createContext("/v1/calendar") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val (status, body) = try {
            val days = month(
                query.getValue("latitude").toDouble(), query.getValue("longitude").toDouble(),
                query.getValue("month").toInt(), query.getValue("year").toInt(),
            )
            200 to mapOf("code" to 200, "status" to "OK", "data" to days)
        } catch (e: RuntimeException) {
            400 to mapOf("code" to 400, "status" to "Bad Request", "data" to e.toString())
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The days of the month at the place, in its zone. */
    fun month(latitude: Double, longitude: Double, month: Int, year: Int): List<ScheduleResponse> {
        val offset = ZoneOffset.ofHours((longitude / 15).roundToInt())
        val zone = ZoneId.ofOffset("UTC", offset)
        val first = LocalDate.of(year, month, 1)
        return (0 until first.lengthOfMonth()).map { first.plusDays(it.toLong()) }.map { day ->
            val times = PrayerTimes(
                Coordinates(latitude, longitude),
                DateComponents(day.year, day.monthValue, day.dayOfMonth),
                CalculationMethod.MUSLIM_WORLD_LEAGUE.parameters,
            )
            fun format(time: Date) = DateTimeFormatter.ofPattern("HH:mm").format(time.toInstant().atZone(zone)) + " (${zone.id})"
            ScheduleResponse(
                TimingResponse(
                    format(Date(times.fajr.time - 10 * 60_000)), format(times.fajr), format(times.sunrise),
                    format(times.dhuhr), format(times.asr), format(times.maghrib), format(times.isha),
                ),
                DateResponse(
                    DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH).format(day),
                    calendarForm(HijrahDate.from(day)),
                    calendarForm(day),
                    day.atStartOfDay(zone).toEpochSecond().toString(),
                ),
                MetaResponse(zone.id, latitude, longitude),
            )
        }
    }

    private fun calendarForm(date: ChronoLocalDate): CalendarFormatResponse {
        fun name(pattern: String, locale: Locale) =
            DateTimeFormatter.ofPattern(pattern, locale).withChronology(date.chronology).format(date)
        val day = date.get(ChronoField.DAY_OF_MONTH)
        return CalendarFormatResponse(
            "%02d-%02d-%04d".format(day, date.get(ChronoField.MONTH_OF_YEAR), date.get(ChronoField.YEAR_OF_ERA)),
            MonthResponse(date.get(ChronoField.MONTH_OF_YEAR), name("MMMM", Locale.ENGLISH), name("MMMM", Locale("ar"))),
            date.get(ChronoField.YEAR_OF_ERA).toString(),
            "DD-MM-YYYY",
            WeekdayResponse(DayOfWeek.from(date).getDisplayName(TextStyle.FULL, Locale.ENGLISH)),
            "%02d".format(day),
            emptyList(),
        )
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PrayerTimesServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("prayer times at ${server.url}")
        }
    }
}

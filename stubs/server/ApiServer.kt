// Stand-in for the app's two back-end APIs (the VW Live API and the Turkuaz lead API), served by one
// OkHttp MockWebServer. All state is kept in memory and loaded from a JSON data file (see
// stubs/sample-data.json). Dates in that file are relative: a meeting or calendar slot carries
// "Day" (an offset in days from today, 0 = today, -1 = yesterday) and "Time" ("HH:mm"); the server
// turns them into real dates when it loads the file, so the data always lands around today.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

// ---------------------------------------------------------------------------------------------
// State. Lists are synchronized; compound reads or changes can lock on the ApiState instance,
// which is the lock the server holds while it answers a request.
// ---------------------------------------------------------------------------------------------

class PushRegistration(val pushId: String, val channelType: Int?)

class SubStatusCode(val code: Int, val parameterValue: String)

class Meeting(
    var meetingToken: String,
    var dateTime: LocalDateTime,
    var meetingId: Int? = null,
    var appointmentStatus: Int? = null,
    var meetingStatus: Int? = null,
    var status: Boolean? = null,
    var turkuazStatus: Int? = 0,
    var turkuazSubStatus: Int? = null,
    var turkuazCode: String? = null,
    var contactName: String? = null,
    var contactSurname: String? = null,
    var contactPhoneNumber: String? = null,
    var contactEmail: String? = null,
    var selectedModel: String? = null,
    var note: String? = null,
    var application: Int? = null,
    var dealerId: Int? = null,
    var kvkk: Boolean? = null,
    var privacy: Boolean? = null,
    /** When the customer / the user joined; null means not joined (sent equal to FormattedDate). */
    var customerJoinTime: LocalDateTime? = null,
    var userJoinTime: LocalDateTime? = null,
    var createdDate: LocalDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS),
)

class Slot(
    var date: LocalDate,
    var time: String,
    var statusText: String,
    var customerFirstName: String? = null,
    var customerLastName: String? = null,
    var email: String? = null,
    var note: String? = null,
    var phoneNumber: String? = null,
    var vehicleClass: String? = null,
)

class User(
    val token: String,
    var id: Int,
    var name: String?,
    var surname: String?,
    var dealerName: String?,
    var imageUrl: String?,
) {
    val meetings: MutableList<Meeting> = Collections.synchronizedList(ArrayList())
    val slots: MutableList<Slot> = Collections.synchronizedList(ArrayList())
    /** Push ids registered through RefreshDeviceToken, oldest first; starts empty. */
    val pushIds: MutableList<PushRegistration> = Collections.synchronizedList(ArrayList())

    fun meeting(meetingToken: String?): Meeting? =
        synchronized(meetings) { meetings.firstOrNull { it.meetingToken == meetingToken } }
}

private val BEARER = Regex("^Bearer\\s+", RegexOption.IGNORE_CASE)

class ApiState {
    val users: MutableList<User> = Collections.synchronizedList(ArrayList())
    /** Sub-status codes per brand code, e.g. "V". */
    val subStatus: MutableMap<String, MutableList<SubStatusCode>> =
        Collections.synchronizedMap(LinkedHashMap())

    /** The user with this token; a leading "Bearer " is ignored. */
    fun userByToken(token: String?): User? {
        val t = token?.trim()?.replaceFirst(BEARER, "")?.trim()
        if (t.isNullOrEmpty()) return null
        return synchronized(users) { users.firstOrNull { it.token == t } }
    }
}

// ---------------------------------------------------------------------------------------------
// Server
// ---------------------------------------------------------------------------------------------

class ApiServer(dataFile: File) {
    val state: ApiState = loadState(dataFile)

    private val server = MockWebServer()
    private val gson = Gson()
    @Volatile private var started = false

    val url: String
        get() {
            check(started) { "ApiServer not started" }
            // Built by hand: server.url() would name the host "localhost" instead of the address.
            return "http://127.0.0.1:${server.port}/"
        }

    fun start(port: Int = 0): ApiServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                try {
                    handle(request)
                } catch (e: Exception) {
                    json(500, JsonObject())
                }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        started = true
        return this
    }

    fun shutdown() {
        started = false
        server.shutdown()
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return json(404, JsonObject())
        val method = request.method ?: ""
        val route = ROUTES[method to path] ?: return json(404, JsonObject())
        val body = request.body.readUtf8()
        synchronized(state) {
            val user = state.userByToken(request.getHeader("Authorization"))
                ?: return json(401, JsonObject())
            return when (route) {
                "profile" -> ok(profileJson(user))
                "meetings" -> ok(JsonArray().apply {
                    synchronized(user.meetings) { user.meetings.forEach { add(meetingJson(user, it)) } }
                })
                "calendar" -> ok(calendarJson(user))
                "endSuccess" -> endMeeting(user, parseBody(body), success = true)
                "endFail" -> endMeeting(user, parseBody(body), success = false)
                "pushId" -> refreshDeviceToken(user, parseBody(body))
                "twilio" -> twilioToken(user, parseBody(body))
                "subStatus" -> subStatus(request.requestUrl?.queryParameter("brandCode"))
                else -> json(404, JsonObject())
            }
        }
    }

    /** Records the result in the fields the meeting list returns: held (2), Turkuaz 4 or 3 with the reason code. */
    private fun endMeeting(user: User, body: JsonObject, success: Boolean): MockResponse {
        val meeting = user.meeting(body.str("MeetingToken")) ?: return responseState(0)
        meeting.appointmentStatus = 2
        if (success) {
            meeting.turkuazStatus = 4
        } else {
            meeting.turkuazStatus = 3
            meeting.turkuazSubStatus = body.int("MeetingStatus")
        }
        return responseState(1)
    }

    private fun refreshDeviceToken(user: User, body: JsonObject): MockResponse {
        val pushId = body.str("RegisterPushId")
        if (pushId.isNullOrEmpty()) return responseState(0)
        synchronized(user.pushIds) {
            user.pushIds.removeAll { it.pushId == pushId }
            user.pushIds.add(PushRegistration(pushId, body.int("ChannelType")))
        }
        return responseState(1)
    }

    private fun twilioToken(user: User, body: JsonObject): MockResponse {
        val roomId = body.str("RoomId")
        val meeting = user.meeting(roomId)
        // The app sends the meeting token as both room id and password.
        if (meeting == null || body.str("Password") != meeting.meetingToken) return responseState(0)
        val result = JsonObject()
        // The token is only a random string, not a signed Twilio access token (a JWT), so Twilio's
        // real servers would reject it.
        result.addProperty("Token", "twilio-" + UUID.randomUUID())
        result.addProperty("RoomName", "room-" + meeting.meetingToken)
        return ok(result)
    }

    private fun subStatus(brandCode: String?): MockResponse {
        val codes = brandCode?.let { state.subStatus[it] }
        val header = JsonObject()
        val out = JsonObject()
        if (codes == null) {
            header.addProperty("RetCode", 0)
            header.addProperty("Message", "Marka bulunamadı: ${brandCode ?: ""}")
            out.add("Header", header)
        } else {
            header.addProperty("RetCode", 1)
            header.addProperty("Message", "Başarılı")
            out.add("Header", header)
            val data = JsonArray()
            synchronized(codes) {
                codes.forEach {
                    data.add(JsonObject().apply {
                        addProperty("Code", it.code)
                        addProperty("ParameterValue", it.parameterValue)
                    })
                }
            }
            out.add("Data", data)
        }
        return json(200, out)
    }

    private fun profileJson(user: User) = JsonObject().apply {
        addProperty("DealerName", user.dealerName)
        addProperty("UserId", user.id)
        addProperty("ImageUrl", user.imageUrl)
        addProperty("UserName", user.name)
        addProperty("UserSurname", user.surname)
    }

    /** One entry per day for the 15 days starting on this week's Monday. */
    private fun calendarJson(user: User): JsonArray {
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val slots = synchronized(user.slots) { ArrayList(user.slots) }
        val result = JsonArray()
        for (i in 0L until 15L) {
            val day = monday.plusDays(i)
            val data = JsonArray()
            slots.filter { it.date == day }.sortedBy { it.time }.forEach { data.add(slotJson(it)) }
            result.add(JsonObject().apply {
                add("Data", data)
                addProperty("hasAppointment", data.size() > 0)
                addProperty("LocalDate", day.format(ISO_DATE))
            })
        }
        return result
    }

    private fun slotJson(s: Slot) = JsonObject().apply {
        addProperty("AppointmentDate", s.date.format(DOTTED_DATE))
        addProperty("AppointmentDatetime", s.time)
        addProperty("CustmomerFirstName", s.customerFirstName)
        addProperty("CustmomerLastName", s.customerLastName)
        addProperty("Email", s.email)
        addProperty("Note", s.note)
        addProperty("PhoneNumber", s.phoneNumber)
        addProperty("StatusText", s.statusText)
        addProperty("VehicleClass", s.vehicleClass)
    }

    private fun meetingJson(user: User, m: Meeting): JsonObject {
        val formatted = m.dateTime.format(FORMATTED_DATE)
        return JsonObject().apply {
            addProperty("Application", m.application)
            addProperty("AppointmentDate", m.dateTime.format(ISO_DATE_TIME))
            addProperty("AppointmentStatus", m.appointmentStatus)
            addProperty("ContactEmail", m.contactEmail)
            addProperty("ContactName", m.contactName)
            addProperty("ContactPhoneNumber", m.contactPhoneNumber)
            addProperty("ContactSurname", m.contactSurname)
            addProperty("CreatedDate", m.createdDate.format(ISO_DATE_TIME))
            add("CustomerEndDate", JsonNull.INSTANCE)
            addProperty("CustomerJoinDate", m.customerJoinTime?.format(FORMATTED_DATE) ?: formatted)
            addProperty("DealerId", m.dealerId)
            addProperty("DealerName", user.dealerName)
            addProperty("FormattedDate", formatted)
            addProperty("HostName", user.name)
            addProperty("HostSurname", user.surname)
            addProperty("Kvkk", m.kvkk)
            addProperty("MeetingId", m.meetingId)
            addProperty("MeetingStatus", m.meetingStatus)
            addProperty("MeetingToken", m.meetingToken)
            addProperty("ModifiedDate", m.createdDate.format(ISO_DATE_TIME))
            addProperty("Note", m.note)
            addProperty("Privacy", m.privacy)
            addProperty("SelectedModel", m.selectedModel)
            addProperty("Status", m.status)
            addProperty("TurkuazCode", m.turkuazCode)
            addProperty("TurkuazStatus", m.turkuazStatus)
            addProperty("TurkuazSubStatus", m.turkuazSubStatus)
            add("UserEndDate", JsonNull.INSTANCE)
            addProperty("UserId", user.id)
            addProperty("UserJoinDate", m.userJoinTime?.format(FORMATTED_DATE) ?: formatted)
        }
    }

    private fun ok(result: JsonElement) = json(200, JsonObject().apply {
        addProperty("ResponseState", 1)
        add("Result", result)
    })

    private fun responseState(value: Int) =
        json(200, JsonObject().apply { addProperty("ResponseState", value) })

    private fun json(code: Int, body: JsonElement) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(body))

    private fun parseBody(body: String): JsonObject = try {
        JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    } catch (e: Exception) {
        JsonObject()
    }

    companion object {
        private val ROUTES = mapOf(
            ("POST" to "/VW/GetUserProfile") to "profile",
            ("POST" to "/VWLive/GetMeetingList") to "meetings",
            ("POST" to "/VWLive/GetCalendarList") to "calendar",
            ("POST" to "/VWLive/EndMeetingWithSuccess") to "endSuccess",
            ("POST" to "/VWLive/EndMeetingWithFail") to "endFail",
            ("POST" to "/VW/RefreshDeviceToken") to "pushId",
            ("POST" to "/VWLive/GetMobileTwilioAccessToken") to "twilio",
            ("GET" to "/LeadSystem/GetSubstatusCode") to "subStatus",
        )
        private val FORMATTED_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        private val DOTTED_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        private val ISO_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        private val ISO_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        /**
         * Reads the data file. "Day" + "Time" on meetings and slots become real dates counted
         * from today (the day the file is loaded).
         */
        fun loadState(file: File): ApiState {
            val root = JsonParser.parseString(file.readText(Charsets.UTF_8)).asJsonObject
            val today = LocalDate.now()
            val state = ApiState()
            root.getAsJsonArray("Users")?.forEach { ue ->
                val u = ue.asJsonObject
                val user = User(
                    token = u.str("Token") ?: error("user without Token"),
                    id = u.int("UserId") ?: 0,
                    name = u.str("UserName"),
                    surname = u.str("UserSurname"),
                    dealerName = u.str("DealerName"),
                    imageUrl = u.str("ImageUrl"),
                )
                u.getAsJsonArray("Meetings")?.forEach { me ->
                    val m = me.asJsonObject
                    val day = today.plusDays((m.int("Day") ?: 0).toLong())
                    fun at(key: String) = m.str(key)?.let { LocalDateTime.of(day, LocalTime.parse(it)) }
                    user.meetings.add(Meeting(
                        meetingToken = m.str("MeetingToken") ?: error("meeting without MeetingToken"),
                        dateTime = LocalDateTime.of(day, LocalTime.parse(m.str("Time") ?: "00:00")),
                        meetingId = m.int("MeetingId"),
                        appointmentStatus = m.int("AppointmentStatus"),
                        meetingStatus = m.int("MeetingStatus"),
                        status = m.bool("Status"),
                        turkuazStatus = m.int("TurkuazStatus") ?: 0,
                        turkuazSubStatus = m.int("TurkuazSubStatus"),
                        turkuazCode = m.str("TurkuazCode"),
                        contactName = m.str("ContactName"),
                        contactSurname = m.str("ContactSurname"),
                        contactPhoneNumber = m.str("ContactPhoneNumber"),
                        contactEmail = m.str("ContactEmail"),
                        selectedModel = m.str("SelectedModel"),
                        note = m.str("Note"),
                        application = m.int("Application"),
                        dealerId = m.int("DealerId"),
                        kvkk = m.bool("Kvkk"),
                        privacy = m.bool("Privacy"),
                        customerJoinTime = at("CustomerJoinTime"),
                        userJoinTime = at("UserJoinTime"),
                    ))
                }
                u.getAsJsonArray("Slots")?.forEach { se ->
                    val s = se.asJsonObject
                    user.slots.add(Slot(
                        date = today.plusDays((s.int("Day") ?: 0).toLong()),
                        time = s.str("Time") ?: "00:00",
                        statusText = s.str("StatusText") ?: "Kapalı",
                        customerFirstName = s.str("CustmomerFirstName"),
                        customerLastName = s.str("CustmomerLastName"),
                        email = s.str("Email"),
                        note = s.str("Note"),
                        phoneNumber = s.str("PhoneNumber"),
                        vehicleClass = s.str("VehicleClass"),
                    ))
                }
                state.users.add(user)
            }
            root.getAsJsonObject("SubStatusCodes")?.entrySet()?.forEach { (brand, list) ->
                state.subStatus[brand] = Collections.synchronizedList(
                    list.asJsonArray.map {
                        val o = it.asJsonObject
                        SubStatusCode(o.int("Code") ?: 0, o.str("ParameterValue") ?: "")
                    }.toMutableList()
                )
            }
            return state
        }
    }
}

private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
private fun JsonObject.str(key: String): String? = value(key)?.takeIf { it.isJsonPrimitive }?.asString
private fun JsonObject.int(key: String): Int? =
    value(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() }
private fun JsonObject.bool(key: String): Boolean? =
    value(key)?.takeIf { it.isJsonPrimitive }?.asBoolean

/** Args: port (0 = any free port), data file. Starts the server, prints its URL, runs until killed. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 0
    val file = File(args.getOrNull(1) ?: "stubs/sample-data.json")
    val server = ApiServer(file).start(port)
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    println(server.url)
    System.out.flush()
    CountDownLatch(1).await()
}

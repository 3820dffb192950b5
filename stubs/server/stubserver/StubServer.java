/*
 * Stand-in for the app's backend: every REST host the app names (main API, tickets, chat
 * notifications, messenger, S3 upload, place search) served by one in-process HTTP server on a free
 * loopback port, routed by path, with in-memory state and real behaviour. The app reaches it
 * through the system property calravex.host = url() (read by BuildConfig).
 *
 * Covered, every endpoint of: CalendarApiService, EventsApiService, S3ApiService, TicketsApiService,
 * StreamApiService, UserApiService, MemberApiService, RsvpApiService, NotificationApiService,
 * ChatApiService, ChatNotificationsApiService, GooglePlacesApiService (CalendarApi, EventApi,
 * UserApi, MemberApi, NotificationApi, MiscApi); the realtime (pusher) protocol with its authoriser
 * and the events the app binds (Realtime); Branch's session open with the links made here
 * (BranchApi); the chat and ticket-banner web pages (WebPages).
 *
 * One port (FrontDoor) takes http, https (a certificate for 127.0.0.1 made at start; trustInThisJvm()
 * lets HttpsURLConnection accept it) and the pusher websocket at /app/<key>.
 *
 * Auth: register, login and social login answer with a login token; every call must carry it in
 * the "login-token" header (the chat host also takes "Authorization"), else 401. Open calls:
 * register, login, social login, registration check, password reset; public explore, calendar,
 * event and ticket-status reads also work as a guest. Place search and S3 uploads are checked by
 * their own key / signed policy instead.
 *
 * Tests: new StubServer().start(), then url(), the add... methods to seed state and the read
 * methods (user, calendar, link, event, rsvp, notifications, upload, ...) to find it; stop().
 * Realtime: the pusher client connects to host 127.0.0.1, ws port = url()'s port, not encrypted,
 * app key pusherKey(); pushes() lists what was published. Branch: Branch.setAPIUrl(httpsUrl() + "/")
 * and Branch.setCDNBaseUrl(httpsUrl() + "/") after trustInThisJvm(); addInvitationLink /
 * addOrganisationInvitationLink make the links the app is opened with.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** How a route treats the login token. */
    enum Auth { REQUIRED, OPTIONAL, NONE }

    interface Handler { Object handle(Req r) throws Exception; }

    /** A reply with its own status and bytes. */
    static final class Raw {
        final int status; final String type; final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** ISO 8601 dates as the app sends them (with or without millis or offset, or a bare date). */
    static final class Dates {
        static Instant parse(String s) {
            if (s == null || s.isEmpty()) throw new HttpError(400, "date missing");
            try {
                if (s.length() == 10) return java.time.LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant();
                return java.time.OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant();
            } catch (java.time.format.DateTimeParseException e) {
                try {
                    return java.time.LocalDateTime.parse(s).toInstant(ZoneOffset.UTC);
                } catch (java.time.format.DateTimeParseException e2) {
                    throw new HttpError(400, "date not valid: " + s);
                }
            }
        }
    }

    /** An HTTP error reply: {"message": ...} with the status. */
    static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** One request as the handlers see it. */
    static final class Req {
        String method, path, rawQuery, userId, token;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String p(String name) { return params.get(name); }
        String q(String name) { return query.get(name); }
        int qi(String name, int dflt) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        }
        boolean qb(String name, boolean dflt) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? dflt : Boolean.parseBoolean(v);
        }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonElement jsonElement() {
            String t = text().trim();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
        }
        JsonObject json() {
            JsonElement e = jsonElement();
            if (!e.isJsonObject()) throw new HttpError(400, "a JSON object was expected");
            return e.getAsJsonObject();
        }
        String user() {
            if (userId == null) throw new HttpError(401, "login required");
            return userId;
        }
    }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names; final Auth auth; final Handler handler;
        Route(String method, Pattern pattern, List<String> names, Auth auth, Handler handler) {
            this.method = method; this.pattern = pattern; this.names = names; this.auth = auth; this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private FrontDoor door;
    final Realtime realtime = new Realtime(this, Realtime.DEFAULT_KEY);
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000);

    // ---- state (all in memory); JSON objects keep whatever fields the app sends ----
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();          // userId -> user
    final Map<String, String> passwords = new ConcurrentHashMap<>();          // userId -> password
    final Map<String, String> tokens = new ConcurrentHashMap<>();             // login token -> userId
    final Map<String, JsonObject> calendars = new ConcurrentHashMap<>();      // calendarId -> calendar
    final Map<String, Map<String, JsonObject>> links = new ConcurrentHashMap<>(); // calendarId -> userId -> link
    final Map<String, Map<String, Float>> ratings = new ConcurrentHashMap<>();   // calendarId -> userId -> rating
    final Map<String, JsonObject> invitations = new ConcurrentHashMap<>();    // shareId -> invitation
    final Map<String, JsonObject> events = new ConcurrentHashMap<>();         // eventId -> event
    final Map<String, Map<String, JsonObject>> eventLinks = new ConcurrentHashMap<>(); // eventId -> calendarId -> link
    final Map<String, JsonObject> reminders = new ConcurrentHashMap<>();      // reminderId -> reminder
    final Map<String, Map<String, JsonObject>> rsvps = new ConcurrentHashMap<>(); // eventId -> userId -> rsvp
    final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>(); // userId -> newest first
    final Map<String, JsonObject> ticketPostings = new ConcurrentHashMap<>(); // postingId -> posting
    final Map<String, Map<String, Integer>> ticketsBought = new ConcurrentHashMap<>(); // postingId -> userId -> count
    final Map<String, List<JsonObject>> streams = new ConcurrentHashMap<>();  // eventId -> streams
    final Map<String, JsonObject> streamTokens = new ConcurrentHashMap<>();   // stream token -> grant
    final Map<String, JsonObject> uploads = new ConcurrentHashMap<>();        // key -> {contentType, ...}
    final Map<String, byte[]> uploadBytes = new ConcurrentHashMap<>();        // key -> bytes
    final Map<String, JsonObject> s3Grants = new ConcurrentHashMap<>();       // policy -> grant
    final Map<String, JsonObject> places = new ConcurrentHashMap<>();         // placeId -> place
    final Map<String, JsonObject> organisations = new ConcurrentHashMap<>();  // organizationId -> org
    final Map<String, Map<String, Boolean>> orgMembers = new ConcurrentHashMap<>(); // orgId -> userId -> selected
    final Map<String, JsonObject> conversations = new ConcurrentHashMap<>();  // conversationId -> conversation
    final Map<String, List<JsonObject>> reports = new ConcurrentHashMap<>();  // reported userId -> reports
    final Map<String, List<String>> devices = new ConcurrentHashMap<>();      // userId -> push tokens
    final Map<String, List<String>> chatDevices = new ConcurrentHashMap<>();  // userId -> chat push tokens
    final Map<String, JsonObject> branchLinks = new ConcurrentHashMap<>();   // link id -> link data
    final Map<String, List<String>> orgInvitations = new ConcurrentHashMap<>(); // orgId -> invited emails
    final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    public StubServer() {
        UserApi.register(this);
        CalendarApi.register(this);
        MemberApi.register(this);
        EventApi.register(this);
        NotificationApi.register(this);
        MiscApi.register(this);
        BranchApi.register(this);
        WebPages.register(this);
        route("POST", "/authoriser/pusher", r -> Realtime.authorise(this, r));
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts on a free loopback port; returns this. */
    public StubServer start() {
        return start(0);
    }

    /** Starts with its front door on the given loopback port (0: a free one); returns this. */
    public StubServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        realtime.start();
        FrontDoor.primeJdkTls();
        try {
            for (int i = 0; realtime.getPort() <= 0; i++) {
                if (i > 500) throw new IllegalStateException("the websocket server did not start");
                Thread.sleep(10);
            }
            door = new FrontDoor(http.getAddress().getPort(), realtime.getPort(), port);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** "http://127.0.0.1:<port>": every host, the pusher websocket (ws) included. */
    public String url() {
        return "http://127.0.0.1:" + door.port();
    }

    /** "https://127.0.0.1:<port>": the same port over TLS (for clients that take https only, e.g. Branch). */
    public String httpsUrl() {
        return "https://127.0.0.1:" + door.port();
    }

    /** Makes HttpsURLConnection in this JVM trust this server's certificate, and only it. */
    public static void trustInThisJvm() {
        FrontDoor.trustInThisJvm();
    }

    public void stop() {
        if (door != null) {
            door.close();
            door = null;
        }
        realtime.shutdown();
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    // ---------------------------------------------------------------- routing

    void route(String method, String template, Auth auth, Handler handler) {
        List<String> names = new ArrayList<>();
        // {name} is one path segment; {name:regex} takes the given regex (e.g. {key:.+}).
        Matcher m = Pattern.compile("\\{(\\w+)(?::([^}]+))?}").matcher(template);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(template.substring(last, m.start())))
                    .append("(").append(m.group(2) != null ? m.group(2) : "[^/]+").append(")");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, auth, handler));
    }

    void route(String method, String template, Handler handler) {
        route(method, template, Auth.REQUIRED, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            String rawQuery = ex.getRequestURI().getRawQuery();
            r.rawQuery = rawQuery;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    r.query.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            r.body = ex.getRequestBody().readAllBytes();
            requestLog.add(r.method + " " + r.path);
            result = dispatch(r);
        } catch (HttpError e) {
            status = e.status;
            result = message(e.getMessage());
        } catch (RuntimeException e) {
            status = e instanceof com.google.gson.JsonParseException || e instanceof IllegalArgumentException
                    || e instanceof IllegalStateException || e instanceof ClassCastException ? 400 : 500;
            result = message(String.valueOf(e));
        } catch (Exception | Error e) {
            status = 500;
            result = message(String.valueOf(e));
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            status = raw.status;
            type = raw.type;
            bytes = raw.body;
            raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        } else {
            bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Req r) throws Exception {
        String path = r.path;
        // Hosts that keep their own path prefix (e.g. /tickets/...) are tried without it too.
        for (int attempt = 0; attempt < 2; attempt++) {
            boolean pathFound = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathFound = true;
                if (!route.method.equals(r.method)) continue;
                for (int i = 0; i < route.names.size(); i++) {
                    r.params.put(route.names.get(i), decode(m.group(i + 1)));
                }
                // One request at a time: the state is plain JSON objects shared by all handlers.
                synchronized (this) {
                    authenticate(r, route.auth);
                    return route.handler.handle(r);
                }
            }
            if (pathFound) throw new HttpError(405, r.method + " not allowed on " + path);
            int second = path.indexOf('/', 1);
            if (second < 0) break;
            path = path.substring(second);
        }
        // Uploaded files are also served at their key alone (a CDN host mapped here keeps no bucket).
        if (r.method.equals("GET")) {
            synchronized (this) {
                    for (String p = decode(r.path); p.indexOf('/') >= 0; p = p.substring(p.indexOf('/') + 1)) {
                    String key = p.startsWith("/") ? p.substring(1) : p;
                    if (uploadBytes.containsKey(key)) return new Raw(200, StubServer.str(uploads.get(key), "contentType"), uploadBytes.get(key));
                }
            }
        }
        throw new HttpError(404, "no endpoint " + r.method + " " + r.path);
    }

    private void authenticate(Req r, Auth auth) {
        String token = r.headers.get("login-token");
        if (token == null) token = r.headers.get("authorization");
        if (token == null) token = r.query.get("loginToken");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        if (token == null || token.isEmpty()) {
            if (auth == Auth.NONE) return;
            if (auth == Auth.REQUIRED) throw new HttpError(401, "login token missing");
            return;
        }
        if (auth == Auth.NONE) return;
        String userId = tokens.get(token);
        if (userId == null || !users.containsKey(userId)) throw new HttpError(401, "login token not valid");
        r.userId = userId;
        r.token = token;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static String now() {
        return ISO.format(Instant.now());
    }

    /** A fresh 24-hex-digit id (the shape the chat page's conversation ids take). */
    String newId() {
        return String.format("%024x", ids.incrementAndGet());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    /** The first present field among keys. */
    static JsonElement first(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    static String firstStr(JsonObject o, String... keys) {
        JsonElement e = first(o, keys);
        return e == null ? null : e.getAsString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A JSON string body (for calls typed Response<String>). */
    static Raw jsonString(String s) {
        return new Raw(200, "application/json; charset=utf-8", GSON.toJson(s).getBytes(StandardCharsets.UTF_8));
    }

    /** A list query value that may be a JSON array, URL-encoded once more, or a comma list. */
    static List<String> listParam(String value) {
        List<String> out = new ArrayList<>();
        if (value == null || value.isEmpty()) return out;
        String v = value.trim();
        if (v.startsWith("%")) v = decode(v);
        if (v.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) out.add(e.getAsString());
        } else {
            for (String s : v.split(",")) if (!s.isEmpty()) out.add(s.trim());
        }
        return out;
    }

    JsonObject userOr404(String userId) {
        JsonObject u = userId == null ? null : users.get(userId);
        if (u == null || Boolean.TRUE.equals(bool(u, "isDeleted"))) throw new HttpError(404, "no user " + userId);
        return u;
    }

    String issueToken(String userId) {
        String token = "lt-" + newId() + Long.toHexString(Double.doubleToLongBits(Math.random()));
        tokens.put(token, userId);
        return token;
    }

    /** Adds a notification to a user's feed (newest first) and returns it. */
    JsonObject notify(String receiverId, String type, String initiatorId, String details) {
        JsonObject n = new JsonObject();
        String time = now();
        n.addProperty("notificationId", newId());
        n.addProperty("details", details);
        n.addProperty("hasBeenRead", false);
        n.addProperty("notificationType", type);
        n.addProperty("createdDate", time);
        n.addProperty("lastActionType", "create");
        n.addProperty("actionDate", time);
        n.addProperty("receiver", receiverId);
        n.addProperty("initiator", initiatorId);
        JsonObject from = initiatorId == null ? null : users.get(initiatorId);
        if (from != null) n.add("sender", obj("name", str(from, "name"), "imageLink", str(from, "imageLink")));
        n.addProperty("shouldShowActions", false);
        notifications.computeIfAbsent(receiverId, k -> Collections.synchronizedList(new ArrayList<>())).add(0, n);
        realtime.notification(n);
        return n;
    }

    // ---------------------------------------------------------------- seeding (for tests)

    /** Creates an account and returns its userId. */
    public synchronized String addUser(String email, String password, String name) {
        return UserApi.createUser(this, email, password, name);
    }

    /** A valid login token for the user, as login would give it. */
    public synchronized String loginToken(String userId) {
        userOr404(userId);
        return issueToken(userId);
    }

    /** Creates a calendar owned by ownerId; visibility "public" or "private". Returns its id. */
    public synchronized String addCalendar(String ownerId, String name, String visibility) {
        JsonObject body = obj("name", name, "visibility", visibility);
        return str(CalendarApi.create(this, ownerId, body), "calendarId");
    }

    /** Makes userId follow a calendar it may see (with the calendar's default permissions). */
    public synchronized void follow(String userId, String calendarId) {
        CalendarApi.follow(this, userId, calendarId);
    }

    /** Makes userId a member of any calendar (as an accepted share would), with these permissions. */
    public synchronized void addMember(String calendarId, String userId, boolean canAdd, boolean canEdit, boolean canShare) {
        CalendarApi.calendarOr404(this, calendarId);
        userOr404(userId);
        CalendarApi.newLink(this, calendarId, userId, false, CalendarApi.permissions(canAdd, canEdit, canShare, true));
    }

    /** Creates an event in a calendar (dates ISO 8601 UTC). Returns its id. */
    public synchronized String addEvent(String calendarId, String ownerId, String name, String startDate, String endDate) {
        JsonObject body = obj("name", name, "startDate", startDate, "endDate", endDate, "isAllDay", false);
        return str(EventApi.create(this, ownerId, calendarId, body), "eventId");
    }

    /** Puts a calendar in an organisation (calendars otherwise take their creator's selected one). */
    public synchronized void setCalendarOrganisation(String calendarId, String organisationId) {
        CalendarApi.calendarOr404(this, calendarId).addProperty("organizationId", organisationId);
    }

    /** Adds an organisation; members are added with addOrganisationMember. Returns its id. */
    public synchronized String addOrganisation(String name, String shortName) {
        String id = newId();
        organisations.put(id, obj("organizationId", id, "name", name, "shortName", shortName,
                "visibility", "private", "logoURL", null, "shouldPromptInfo", false,
                "settings", obj("sendConfirmAccountEmail", false, "sendJoinEmail", false, "hideExplore", false)));
        return id;
    }

    public synchronized void addOrganisationMember(String organisationId, String userId) {
        orgMembers.computeIfAbsent(organisationId, k -> new ConcurrentHashMap<>()).put(userId, false);
        notify(userId, "organization add", null, "You were added to " + StubServer.str(organisations.get(organisationId), "name"));
    }

    /** A ticket posting of an event (postings are made on the ticket platform, not in the app). */
    public synchronized String addTicketPosting(String eventId, String title, int ticketsRemaining, String url) {
        return MiscApi.addPosting(this, eventId, title, ticketsRemaining, url);
    }

    /** Records a purchase of count tickets of a posting by userId. */
    public synchronized void buyTickets(String postingId, String userId, int count) {
        MiscApi.buy(this, postingId, userId, count);
    }

    /** A place that place search can find. Returns its placeId. */
    public synchronized String addPlace(String name, String address, double lat, double lng) {
        String id = newId();
        places.put(id, obj("placeId", id, "name", name, "address", address, "lat", lat, "lng", lng));
        return id;
    }

    /** Adds a notification to a user's feed; returns its id. */
    public synchronized String addNotification(String userId, String type, String details) {
        return str(notify(userId, type, null, details), "notificationId");
    }

    /** Adds a notification with custom action buttons (see NotificationApi.withActions); returns its id. */
    public synchronized String addActionNotification(String userId, String details, String... actions) {
        return str(NotificationApi.withActions(this, userId, details, actions), "notificationId");
    }

    /** One notification of a user's feed, or null. */
    public synchronized JsonObject notification(String userId, String notificationId) {
        for (JsonObject n : notifications(userId)) if (notificationId.equals(str(n, "notificationId"))) return n;
        return null;
    }

    /**
     * A Branch link inviting email to the app ({user: {email, userId and name when it has an
     * account}}); returns its URL, which the app opens (intent data) for Branch to resolve here.
     */
    public synchronized String addInvitationLink(String email) {
        return BranchApi.invitation(this, email, null);
    }

    /** A Branch link inviting email into an organisation ({user: {...}, organization: {organizationId, name, logoURL}}). */
    public synchronized String addOrganisationInvitationLink(String organisationId, String email) {
        return BranchApi.invitation(this, email, organisationId);
    }

    // ---------------------------------------------------------------- reading (for tests)

    /** The pusher app key the websocket takes (the app's PusherDelegate key). */
    public String pusherKey() { return realtime.key; }

    /** "channel event" of each realtime event published so far. */
    public List<String> pushes() { return realtime.published(); }

    /** The data of a Branch link made here (by URL or id), or null. */
    public synchronized JsonObject linkData(String linkUrl) { return BranchApi.find(this, linkUrl); }

    public synchronized JsonObject user(String userId) { return users.get(userId); }

    public synchronized String userIdByEmail(String email) { return UserApi.findByEmail(this, email); }

    public synchronized String password(String userId) { return passwords.get(userId); }

    public synchronized boolean isTokenValid(String token) { return tokens.containsKey(token); }

    public synchronized JsonObject calendar(String calendarId) { return calendars.get(calendarId); }

    public synchronized List<JsonObject> calendarsNamed(String name) {
        List<JsonObject> out = new ArrayList<>();
        calendars.values().forEach(c -> { if (name.equals(str(c, "name"))) out.add(c); });
        return out;
    }

    /** The link (follow / membership) of a user to a calendar, or null. */
    public synchronized JsonObject link(String calendarId, String userId) {
        Map<String, JsonObject> m = links.get(calendarId);
        return m == null ? null : m.get(userId);
    }

    public synchronized JsonObject event(String eventId) { return events.get(eventId); }

    public synchronized List<JsonObject> eventsNamed(String name) {
        List<JsonObject> out = new ArrayList<>();
        events.values().forEach(e -> { if (name.equals(str(e, "name"))) out.add(e); });
        return out;
    }

    /** The calendars an event shows in (its own and linked ones). */
    public synchronized List<String> eventCalendars(String eventId) {
        Map<String, JsonObject> m = eventLinks.get(eventId);
        List<String> out = new ArrayList<>();
        if (m != null) m.forEach((cal, l) -> { if (!"delete".equals(str(l, "lastActionType"))) out.add(cal); });
        return out;
    }

    public synchronized JsonObject rsvp(String eventId, String userId) {
        Map<String, JsonObject> m = rsvps.get(eventId);
        return m == null ? null : m.get(userId);
    }

    public synchronized List<JsonObject> reminders(String eventId) {
        List<JsonObject> out = new ArrayList<>();
        reminders.values().forEach(r -> { if (eventId.equals(str(r, "linkedEntityId"))) out.add(r); });
        return out;
    }

    public synchronized List<JsonObject> notifications(String userId) {
        List<JsonObject> l = notifications.get(userId);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    public synchronized List<JsonObject> streams(String eventId) {
        List<JsonObject> l = streams.get(eventId);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    /** The bytes uploaded under an S3 key, or null. */
    public synchronized byte[] upload(String key) { return uploadBytes.get(key); }

    public synchronized List<String> uploadKeys() { return new ArrayList<>(uploadBytes.keySet()); }

    public synchronized JsonObject organisation(String id) { return organisations.get(id); }

    /** The organisation a user has selected, or null. */
    public synchronized String selectedOrganisation(String userId) {
        for (Map.Entry<String, Map<String, Boolean>> e : orgMembers.entrySet()) {
            if (Boolean.TRUE.equals(e.getValue().get(userId))) return e.getKey();
        }
        return null;
    }

    public synchronized List<JsonObject> reportsAbout(String userId) {
        List<JsonObject> l = reports.get(userId);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    public synchronized JsonObject conversation(String conversationId) { return conversations.get(conversationId); }

    /** The chat push tokens a user's devices registered. */
    public synchronized List<String> chatDevices(String userId) {
        return new ArrayList<>(chatDevices.getOrDefault(userId, List.of()));
    }

    /** "METHOD /path" of each request served so far. */
    public synchronized List<String> requests() {
        synchronized (requestLog) { return new ArrayList<>(requestLog); }
    }

    /** Runs the server alone until killed (for trying the app by hand). */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = new StubServer().start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}

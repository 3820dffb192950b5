/*
 * Stand-in backend, the smaller hosts and areas: tickets (TicketsApiService), live streams
 * (StreamApiService), S3 authorise and browser-form upload that stores the bytes and serves them
 * back (S3ApiService), place search and details (the places web service's autocomplete / details
 * JSON), chat conversations (ChatApiService) and organisations (UserApiService getOrgs / setOrg).
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class MiscApi {

    private MiscApi() {}

    static final int MAX_STREAMS = 4;
    static final String S3_KEY_ID = "STUBSERVERKEYID";
    private static final byte[] S3_SECRET = ("stub-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);

    // ---------------------------------------------------------------- tickets

    static String addPosting(StubServer s, String eventId, String title, int remaining, String url) {
        JsonObject e = EventApi.eventOr404(s, eventId);
        String id = s.newId();
        JsonObject p = obj("posting", id, "title", title, "ticketsRemaining", remaining,
                "isPostingLive", true, "type", "paid", "noOfTicketsForEach", 1, "noOfTicketsIssued", 0,
                "calendarId", str(e, "originatingCalendarId"), "eventId", eventId,
                "ticketAmount", remaining, "ticketText", null, "boughtTicketText", null, "url", url);
        s.ticketPostings.put(id, p);
        s.realtime.ticketsChanged(eventId, s.realtime.followersOfEvent(eventId));
        return id;
    }

    static void buy(StubServer s, String postingId, String userId, int count) {
        JsonObject p = s.ticketPostings.get(postingId);
        if (p == null) throw new HttpError(404, "no posting " + postingId);
        int left = p.get("ticketsRemaining").getAsInt();
        if (count <= 0 || count > left) throw new HttpError(400, "not enough tickets left");
        p.addProperty("ticketsRemaining", left - count);
        p.addProperty("noOfTicketsIssued", p.get("noOfTicketsIssued").getAsInt() + count);
        s.ticketsBought.computeIfAbsent(postingId, k -> new ConcurrentHashMap<>()).merge(userId, count, Integer::sum);
        s.realtime.ticketsChanged(str(p, "eventId"), List.of(userId));
        JsonObject n = s.notify(userId, "ticket", null, count + " ticket(s) for " + str(s.events.get(str(p, "eventId")), "name"));
        n.add("event", obj("eventId", str(p, "eventId"), "name", str(s.events.get(str(p, "eventId")), "name")));
        n.add("calendar", obj("calendarId", str(p, "calendarId"), "name", null));
    }

    static JsonObject ticketStatus(StubServer s, JsonObject posting, String userId) {
        JsonObject v = posting.deepCopy();
        String eventId = str(posting, "eventId");
        v.add("linkedCalendars", GSON.toJsonTree(s.eventCalendars(eventId)));
        int bought = userId == null ? 0 : s.ticketsBought.getOrDefault(str(posting, "posting"), Map.of()).getOrDefault(userId, 0);
        v.addProperty("bought", bought > 0);
        return v;
    }

    static JsonObject calendarTickets(StubServer s, Req r) {
        String user = r.p("userId");
        String uid = "guest".equals(user) ? null : user;
        if (uid != null && !uid.equals(r.user())) throw new HttpError(403, "not your tickets");
        String cal = r.p("calendarId");
        JsonObject c = CalendarApi.calendarOr404(s, cal);
        if (!CalendarApi.canSee(s, c, uid)) throw new HttpError(403, "this calendar is private");
        JsonArray items = new JsonArray();
        for (JsonObject p : s.ticketPostings.values()) {
            String eventId = str(p, "eventId");
            if (CalendarApi.active(s.events.get(eventId)) && CalendarApi.active(EventApi.eventLink(s, eventId, cal))) {
                items.add(ticketStatus(s, p, uid));
            }
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    /** Whether the caller may manage the event's tickets (its editors may), and its ticket state. */
    static JsonObject manageTickets(StubServer s, Req r) {
        String uid = r.user();
        JsonObject e = EventApi.eventOr404(s, r.p("eventId"));
        JsonObject status = null;
        for (JsonObject p : s.ticketPostings.values()) {
            if (str(e, "eventId").equals(str(p, "eventId"))) status = ticketStatus(s, p, uid);
        }
        boolean manages = EventApi.canEdit(s, e, uid);
        JsonObject out = obj("title", status == null ? "Sell tickets" : "Manage tickets", "color", null,
                "shouldShow", manages,
                "url", manages ? "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/tickets/manage/" + str(e, "eventId") : null);
        out.add("status", status);
        return out;
    }

    static JsonObject userTickets(StubServer s, Req r) {
        String uid = r.p("userId");
        if (!uid.equals(r.user())) throw new HttpError(403, "not your tickets");
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> en : s.ticketsBought.entrySet()) {
            Integer n = en.getValue().get(uid);
            JsonObject p = s.ticketPostings.get(en.getKey());
            if (n == null || p == null) continue;
            JsonObject t = ticketStatus(s, p, uid);
            t.addProperty("count", n);
            items.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    // ---------------------------------------------------------------- live streams

    static JsonObject liveStreams(StubServer s, String eventId) {
        List<JsonObject> l = s.streams(eventId);
        return obj("count", l.size(), "max", MAX_STREAMS, "streams", l);
    }

    static JsonObject streamAuth(StubServer s, Req r) {
        String uid = r.user();
        JsonObject e = EventApi.eventOr404(s, r.p("eventId"));
        if (!CalendarApi.active(e)) throw new HttpError(404, "the event was deleted");
        JsonObject c = s.calendars.get(str(e, "originatingCalendarId"));
        if (c != null && !CalendarApi.canSee(s, c, uid)) throw new HttpError(403, "this calendar is private");
        // Anyone who sees the event may stream while it has room for one more stream.
        boolean streaming = false;
        for (JsonObject st : s.streams(str(e, "eventId"))) streaming |= uid.equals(str(st.getAsJsonObject("initiator"), "userId"));
        String role = streaming || s.streams(str(e, "eventId")).size() < MAX_STREAMS ? "publisher" : "audience";
        String token = "st-" + s.newId();
        s.streamTokens.put(token, obj("eventId", str(e, "eventId"), "userId", uid, "role", role));
        return obj("channelId", str(e, "eventId"), "token", token, "role", role);
    }

    static JsonObject createStream(StubServer s, Req r) {
        String uid = r.user();
        JsonObject e = EventApi.eventOr404(s, r.p("eventId"));
        if (!CalendarApi.active(e)) throw new HttpError(404, "the event was deleted");
        JsonObject c = s.calendars.get(str(e, "originatingCalendarId"));
        if (c != null && !CalendarApi.canSee(s, c, uid)) throw new HttpError(403, "this calendar is private");
        JsonObject b = r.json();
        String streamId = str(b, "streamId");
        if (streamId == null || streamId.isEmpty()) throw new HttpError(400, "streamId missing");
        List<JsonObject> l = s.streams.computeIfAbsent(str(e, "eventId"), k -> java.util.Collections.synchronizedList(new ArrayList<>()));
        synchronized (l) {
            // The same stream started again replaces the old entry.
            l.removeIf(st -> streamId.equals(str(st, "streamId")));
            if (l.size() >= MAX_STREAMS) throw new HttpError(429, "the event has the most streams it may have");
            JsonObject u = s.users.get(uid);
            JsonObject initiator = obj("userId", uid, "name", str(u, "name"), "imageLink", str(u, "imageLink"),
                    "uid", b.has("uid") ? b.get("uid").getAsInt() : null);
            JsonObject st = obj("_id", s.newId(), "streamId", streamId, "streamName", str(b, "streamName"));
            st.add("initiator", initiator);
            l.add(st);
        }
        e.addProperty("actionDate", now());
        if (!"create".equals(str(e, "lastActionType"))) e.addProperty("lastActionType", "update");
        s.realtime.eventChanged(str(e, "eventId"));
        for (JsonObject rsvp : s.rsvps.getOrDefault(str(e, "eventId"), Map.of()).values()) {
            String to = str(rsvp, "userId");
            if (to.equals(uid) || !EventApi.ATTENDING.equals(EventApi.rsvpStatus(str(rsvp, "status")))) continue;
            JsonObject n = s.notify(to, "event stream started", uid, str(e, "name") + " is live");
            n.add("calendar", obj("calendarId", str(e, "originatingCalendarId"), "name", null));
            n.add("event", obj("eventId", str(e, "eventId"), "name", str(e, "name")));
            n.add("payload", obj("requiresRsvp", false, "livestreams", liveStreams(s, str(e, "eventId"))));
        }
        JsonObject out = new JsonObject();
        out.add("liveStream", liveStreams(s, str(e, "eventId")));
        return out;
    }

    /**
     * The video-call service's webhook: a broadcaster leaving the event's channel (104) or turning
     * audience (112) ends the stream it started.
     */
    static JsonObject channelNotification(StubServer s, Req r) {
        JsonObject b = r.json();
        JsonObject p = b.getAsJsonObject("payload");
        int type = b.get("eventType").getAsInt();
        List<JsonObject> l = s.streams.get(str(p, "channelName"));
        if ((type == 104 || type == 112) && l != null) {
            int uid = p.get("uid").getAsInt();
            if (l.removeIf(st -> {
                com.google.gson.JsonElement u = st.getAsJsonObject("initiator").get("uid");
                return u != null && !u.isJsonNull() && u.getAsInt() == uid;
            })) s.realtime.eventChanged(str(p, "channelName"));
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- S3

    static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(S3_SECRET, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject authorise(StubServer s, Req r) {
        String uid = r.user();
        String policyJson = GSON.toJson(obj("expiration", ISO.format(Instant.now().plusSeconds(3600)),
                "conditions", List.of(Map.of("acl", "public-read"), List.of("starts-with", "$key", ""))));
        String policy = Base64.getEncoder().encodeToString(policyJson.getBytes(StandardCharsets.UTF_8));
        s.s3Grants.put(policy, obj("userId", uid));
        return obj("AWSAccessKeyId", S3_KEY_ID, "policy", policy, "signature", sign(policy));
    }

    /** A browser-form (multipart) upload: checks the signed policy, stores the file under its key. */
    static Raw upload(StubServer s, Req r) {
        String type = r.headers.get("content-type");
        if (type == null || !type.startsWith("multipart/form-data")) throw new HttpError(400, "multipart/form-data expected");
        Map<String, Multipart.Part> parts = Multipart.parse(type, r.body);
        String policy = Multipart.text(parts, "policy");
        // Only the key id, the signature and whether this server issued the policy are checked
        // here, plus the expiry just below. The policy's conditions, such as the acl value and the
        // key prefix, are never matched against the form fields, whereas S3 rejects a form whose
        // fields do not satisfy every condition.
        if (!S3_KEY_ID.equals(Multipart.text(parts, "AWSAccessKeyId")) || policy == null
                || !sign(policy).equals(Multipart.text(parts, "signature")) || !s.s3Grants.containsKey(policy)) {
            return new Raw(403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Instant.parse(str(p, "expiration")).isBefore(Instant.now())) {
            return new Raw(403, "application/xml", "<Error><Code>AccessDenied</Code><Message>Policy expired</Message></Error>".getBytes(StandardCharsets.UTF_8));
        }
        String key = Multipart.text(parts, "key");
        Multipart.Part file = parts.get("file");
        if (key == null || key.isEmpty() || file == null) throw new HttpError(400, "key and file are required");
        key = key.replace("${filename}", file.filename == null ? "file" : file.filename);
        String contentType = Multipart.text(parts, "Content-Type");
        if (contentType == null) contentType = file.contentType != null ? file.contentType : "application/octet-stream";
        String bucket = r.p("bucket");
        s.uploadBytes.put(key, file.data);
        s.uploads.put(key, obj("key", key, "bucket", bucket, "contentType", contentType, "acl", Multipart.text(parts, "acl"),
                "userId", str(s.s3Grants.get(policy), "userId"), "size", file.data.length, "createdDate", now()));
        Raw ok = new Raw(204, "application/xml", new byte[0]);
        ok.headers.put("Location", "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/" + bucket + "/" + key);
        return ok;
    }

    static Raw download(StubServer s, Req r) {
        String key = r.p("key");
        byte[] data = s.uploadBytes.get(key);
        if (data == null) {
            return new Raw(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(200, str(s.uploads.get(key), "contentType"), data);
    }

    // ---------------------------------------------------------------- places

    /** Known places: the added ones and the locations of events (with coordinates). */
    static List<JsonObject> knownPlaces(StubServer s) {
        Map<String, JsonObject> out = new LinkedHashMap<>(s.places);
        for (JsonObject e : s.events.values()) {
            if (!CalendarApi.active(e) || !e.has("location") || !e.get("location").isJsonObject()) continue;
            JsonObject loc = e.getAsJsonObject("location");
            String coords = str(loc, "coordinates");
            if (coords == null || str(loc, "name") == null || !coords.contains(",")) continue;
            String id = "ev-" + str(e, "eventId");
            String[] ll = coords.split(",");
            try {
                out.put(id, obj("placeId", id, "name", str(loc, "name"), "address", str(loc, "address"),
                        "lat", Double.parseDouble(ll[0].trim()), "lng", Double.parseDouble(ll[1].trim())));
            } catch (NumberFormatException ignored) {
                // a location without usable coordinates is no place
            }
        }
        return new ArrayList<>(out.values());
    }

    static String description(JsonObject p) {
        String address = str(p, "address");
        return address == null || address.isEmpty() ? str(p, "name") : str(p, "name") + ", " + address;
    }

    /**
     * No key parameter is read, so any caller gets results, unlike the places web service, which
     * answers REQUEST_DENIED without a valid key. A missing or blank input also gives ZERO_RESULTS
     * here, where the service answers INVALID_REQUEST.
     */
    static JsonObject autocomplete(StubServer s, Req r) {
        String input = r.q("input");
        String needle = input == null ? "" : input.trim().toLowerCase();
        JsonArray predictions = new JsonArray();
        TreeSet<String> seen = new TreeSet<>();
        if (!needle.isEmpty()) {
            for (JsonObject p : knownPlaces(s)) {
                String d = description(p);
                if (d.toLowerCase().contains(needle) && seen.add(d) && predictions.size() < 5) {
                    predictions.add(obj("place_id", str(p, "placeId"), "description", d));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("predictions", predictions);
        out.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return out;
    }

    static JsonObject details(StubServer s, Req r) {
        String id = r.q("place_id") != null ? r.q("place_id") : r.q("placeid");
        for (JsonObject p : knownPlaces(s)) {
            if (!str(p, "placeId").equals(id)) continue;
            JsonObject result = obj("place_id", id, "name", str(p, "name"), "formatted_address", str(p, "address"),
                    "geometry", obj("location", obj("lat", p.get("lat").getAsDouble(), "lng", p.get("lng").getAsDouble())));
            JsonObject out = new JsonObject();
            out.add("result", result);
            out.addProperty("status", "OK");
            return out;
        }
        // A request without place_id or placeid also ends here as NOT_FOUND, where the places web
        // service answers INVALID_REQUEST.
        return obj("status", "NOT_FOUND");
    }

    // ---------------------------------------------------------------- chat

    static JsonObject calendarConversation(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.q("calendar");
        JsonObject c = CalendarApi.calendarOr404(s, cal);
        if (CalendarApi.activeLink(s, cal, uid) == null) throw new HttpError(403, "not a member of this calendar");
        String id = str(c, "chatId");
        if (id == null) {
            id = s.newId();
            c.addProperty("chatId", id);
        }
        JsonObject conv = s.conversations.computeIfAbsent(id, k -> obj("conversationId", k, "calendarId", cal, "users", List.of()));
        return obj("conversationId", str(conv, "conversationId"), "calendarId", cal);
    }

    static JsonObject usersConversation(StubServer s, Req r) {
        String uid = r.user();
        TreeSet<String> users = new TreeSet<>();
        users.add(uid);
        if (!r.json().has("users") || !r.json().get("users").isJsonArray()) throw new HttpError(400, "users missing");
        r.json().getAsJsonArray("users").forEach(u -> users.add(u.getAsString()));
        if (users.size() < 2) throw new HttpError(400, "a conversation needs another user");
        for (String u : users) s.userOr404(u);
        for (JsonObject conv : s.conversations.values()) {
            if (str(conv, "calendarId") == null && GSON.toJsonTree(new ArrayList<>(users)).equals(conv.get("users"))) {
                return obj("conversationId", str(conv, "conversationId"));
            }
        }
        String id = s.newId();
        s.conversations.put(id, obj("conversationId", id, "calendarId", null, "users", new ArrayList<>(users), "createdBy", uid));
        return obj("conversationId", id);
    }

    // ---------------------------------------------------------------- organisations

    static JsonArray organisations(StubServer s, Req r) {
        String uid = UserApi.mine(r);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Boolean>> en : s.orgMembers.entrySet()) {
            Boolean selected = en.getValue().get(uid);
            JsonObject org = s.organisations.get(en.getKey());
            if (selected == null || org == null) continue;
            JsonObject v = org.deepCopy();
            v.addProperty("isSelected", selected);
            out.add(v);
        }
        out.sort((a, b) -> String.valueOf(str(a, "name")).compareToIgnoreCase(String.valueOf(str(b, "name"))));
        return array(out);
    }

    /** Selects one organisation ({organizationId, isSelected}); none selected otherwise. */
    static JsonObject selectOrganisation(StubServer s, Req r) {
        String uid = UserApi.mine(r);
        JsonObject b = r.json();
        String org = str(b, "organizationId");
        boolean select = !Boolean.FALSE.equals(bool(b, "isSelected"));
        // An invitation link sent to the user's email (BranchApi) lets it join on selecting.
        String email = String.valueOf(str(s.users.get(uid), "email")).toLowerCase();
        if (org != null && s.orgInvitations.getOrDefault(org, new ArrayList<>()).remove(email)) {
            s.orgMembers.computeIfAbsent(org, k -> new ConcurrentHashMap<>()).putIfAbsent(uid, false);
        }
        if (org != null && !s.orgMembers.getOrDefault(org, Map.of()).containsKey(uid)) {
            throw new HttpError(403, "not a member of this organisation");
        }
        for (Map<String, Boolean> m : s.orgMembers.values()) m.computeIfPresent(uid, (k, v) -> false);
        if (org != null && select) s.orgMembers.get(org).put(uid, true);
        return obj("userId", uid, "organizationId", org != null && select ? org : null);
    }

    static void register(StubServer s) {
        s.route("GET", "/calendar/{calendarId}/user/{userId}/events/ticketStatus", Auth.OPTIONAL, r -> calendarTickets(s, r));
        s.route("GET", "/event/{eventId}/ticketStatus", r -> manageTickets(s, r));
        s.route("GET", "/users/{userId}/tickets", r -> userTickets(s, r));
        s.route("GET", "/tickets/manage/{eventId}", Auth.OPTIONAL, r -> {
            StringBuilder html = new StringBuilder("<html><body><h1>Tickets</h1><ul>");
            for (JsonObject p : s.ticketPostings.values()) {
                if (r.p("eventId").equals(str(p, "eventId"))) {
                    html.append("<li>").append(str(p, "title")).append(": ").append(p.get("noOfTicketsIssued"))
                            .append(" sold, ").append(p.get("ticketsRemaining")).append(" left</li>");
                }
            }
            return new Raw(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        s.route("GET", "/events/{eventId}/streams/auth", r -> streamAuth(s, r));
        s.route("POST", "/events/{eventId}/streams", r -> createStream(s, r));
        s.route("POST", "/agora/notifications", Auth.NONE, r -> channelNotification(s, r));
        s.route("PUT", "/imageprocessor/authorise", r -> authorise(s, r));
        s.route("GET", "/maps/api/place/autocomplete/json", Auth.NONE, r -> autocomplete(s, r));
        s.route("GET", "/maps/api/place/details/json", Auth.NONE, r -> details(s, r));
        s.route("GET", "/conversation", r -> calendarConversation(s, r));
        s.route("POST", "/conversation", r -> usersConversation(s, r));
        s.route("GET", "/users/{userId}/organizations", r -> organisations(s, r));
        s.route("PUT", "/users/{userId}/organizations", r -> selectOrganisation(s, r));
        // S3 buckets are host-like names ("gallery.example"); keep these last.
        s.route("POST", "/{bucket:[^/]+\\.[^/]+}", Auth.NONE, r -> upload(s, r));
        s.route("GET", "/{bucket:[^/]+\\.[^/]+}/{key:.+}", Auth.NONE, r -> download(s, r));
    }
}

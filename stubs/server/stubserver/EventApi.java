/*
 * Stand-in backend, events (EventsApiService, RsvpApiService): event lists with paging tokens and
 * deltas, search across calendars, get / create / save / delete, reminders, links of an event into
 * other calendars, RSVPs and their statistics. An event shows in a calendar through its event link
 * {eventId, userId, linkCalendarId, isOwner, lastActionType, actionDate}.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EventApi {

    private EventApi() {}

    private static final List<String> SERVER_FIELDS = Arrays.asList("eventId", "id", "originatingCalendarId",
            "calendarId", "actionDate", "lastActionType", "rsvpsStatistics", "calendarLink", "numberOfLinkedCalendars",
            "usersWithPermissions", "owner", "ownerId", "reminders", "originatingCalendar", "livestreams", "settings",
            "lastEditedBy", "createdDate");

    static final String ATTENDING = "attending", NOT_ATTENDING = "not attending", PENDING = "pending";

    static List<JsonObject> byActionDateDesc(StubServer s) {
        List<JsonObject> l = new ArrayList<>(s.events.values());
        l.sort(Comparator.comparing((JsonObject e) -> String.valueOf(str(e, "actionDate"))).reversed());
        return l;
    }

    static JsonObject eventOr404(StubServer s, String eventId) {
        JsonObject e = eventId == null ? null : s.events.get(eventId);
        if (e == null) throw new HttpError(404, "no event " + eventId);
        return e;
    }

    static JsonObject eventLink(StubServer s, String eventId, String calendarId) {
        Map<String, JsonObject> m = s.eventLinks.get(eventId);
        return m == null ? null : m.get(calendarId);
    }

    /** Whether a user may change the event (its owner, or an editor of its own calendar). */
    static boolean canEdit(StubServer s, JsonObject e, String userId) {
        return userId != null && (userId.equals(str(e, "owner"))
                || CalendarApi.can(s, str(e, "originatingCalendarId"), userId, "canEdit"));
    }

    static String rsvpStatus(String status) {
        if (status == null) return null;
        String v = status.trim().toLowerCase().replace('_', ' ');
        switch (v) {
            case "going": case "attending": case "accepted": return ATTENDING;
            case "not going": case "not attending": case "declined": case "rejected": return NOT_ATTENDING;
            case "pending": return PENDING;
            case "in the loop": case "intheloop": case "in loop": return "in the loop";
            default: return null;
        }
    }

    /** An event as a user sees it in a calendar (null calendarId: its own calendar). */
    static JsonObject view(StubServer s, JsonObject e, String calendarId, String userId) {
        String id = str(e, "eventId");
        String own = str(e, "originatingCalendarId");
        JsonObject v = e.deepCopy();
        v.remove("lastEditedBy");
        int going = 0, declined = 0, pending = 0;
        for (JsonObject r : s.rsvps.getOrDefault(id, Map.of()).values()) {
            String st = rsvpStatus(str(r, "status"));
            if (ATTENDING.equals(st)) going++;
            else if (NOT_ATTENDING.equals(st)) declined++;
            else if (PENDING.equals(st)) pending++;
        }
        v.add("rsvpsStatistics", obj(ATTENDING, going, NOT_ATTENDING, declined, PENDING, pending));
        List<JsonObject> links = new ArrayList<>();
        for (JsonObject l : s.eventLinks.getOrDefault(id, Map.of()).values()) if (CalendarApi.active(l)) links.add(l.deepCopy());
        v.addProperty("numberOfLinkedCalendars", Math.max(0, links.size() - 1));
        JsonObject link = eventLink(s, id, calendarId != null ? calendarId : own);
        v.add("calendarLink", link == null ? null : link.deepCopy());
        if (link != null && !CalendarApi.active(link)) v.addProperty("lastActionType", "delete");
        v.add("usersWithPermissions", array(links));
        JsonArray rem = new JsonArray();
        for (JsonObject r : s.reminders.values()) {
            if (id.equals(str(r, "linkedEntityId"))
                    && (!Boolean.TRUE.equals(bool(r, "isPersonal")) || String.valueOf(userId).equals(str(r, "userId")))) {
                rem.add(r.deepCopy());
            }
        }
        v.add("reminders", rem);
        JsonObject cal = s.calendars.get(own);
        v.add("originatingCalendar", cal == null ? null : CalendarApi.view(s, cal, userId));
        v.add("livestreams", MiscApi.liveStreams(s, id));
        return v;
    }

    /** Copies the fields a client may set from an event body into the stored event. */
    static void apply(JsonObject e, JsonObject body) {
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            String k = f.getKey();
            if (SERVER_FIELDS.contains(k) || f.getValue().isJsonNull()) continue;
            if (k.equals("repeatingRule")) k = "recurrence";
            e.add(k, f.getValue());
        }
        JsonElement color = body.get("settings");
        if (color != null && color.isJsonObject()) e.add("colorSettings", color);
        if (!e.has("isAllDay")) e.addProperty("isAllDay", false);
    }

    static void checkDates(JsonObject e) {
        String name = str(e, "name");
        if (name == null || name.trim().isEmpty()) throw new HttpError(400, "name is mandatory");
        String start = str(e, "startDate"), end = str(e, "endDate");
        if (start == null || end == null) throw new HttpError(400, "startDate and endDate are mandatory");
        if (Dates.parse(end).isBefore(Dates.parse(start))) throw new HttpError(400, "the event ends before it starts");
    }

    static JsonObject putLink(StubServer s, String eventId, String calendarId, String userId, boolean owner) {
        JsonObject l = obj("eventId", eventId, "userId", userId, "linkCalendarId", calendarId, "isOwner", owner,
                "lastActionType", "create", "actionDate", now());
        s.eventLinks.computeIfAbsent(eventId, k -> new ConcurrentHashMap<>()).put(calendarId, l);
        return l;
    }

    static JsonObject create(StubServer s, String userId, String calendarId, JsonObject body) {
        CalendarApi.calendarOr404(s, calendarId);
        if (!CalendarApi.can(s, calendarId, userId, "canAdd")) throw new HttpError(403, "no permission to add events");
        JsonObject e = new JsonObject();
        apply(e, body);
        checkDates(e);
        String id = s.newId();
        String time = now();
        e.addProperty("eventId", id);
        e.addProperty("originatingCalendarId", calendarId);
        if (!e.has("parentId")) e.add("parentId", null);
        e.addProperty("owner", userId);
        e.addProperty("lastEditedBy", userId);
        e.addProperty("createdDate", time);
        e.addProperty("lastActionType", "create");
        e.addProperty("actionDate", time);
        s.events.put(id, e);
        putLink(s, id, calendarId, userId, true);
        s.realtime.eventChanged(id);
        invite(s, e, userId, calendarId, body.get("attendees"));
        return view(s, e, calendarId, userId);
    }

    /** Attendees (user ids, or objects with userId / email) get a pending RSVP and a share notification. */
    static void invite(StubServer s, JsonObject e, String userId, String calendarId, JsonElement attendees) {
        if (attendees == null || attendees.isJsonNull()) return;
        JsonArray list = new JsonArray();
        if (attendees.isJsonArray()) list = attendees.getAsJsonArray();
        else for (String a : attendees.getAsString().split("[,;\\s]+")) if (!a.isEmpty()) list.add(a);
        for (JsonElement a : list) {
            String target = null;
            if (a.isJsonPrimitive()) target = s.users.containsKey(a.getAsString()) ? a.getAsString() : UserApi.findByEmail(s, a.getAsString());
            else if (a.isJsonObject()) {
                target = firstStr(a.getAsJsonObject(), "userId", "id");
                if (target == null) target = UserApi.findByEmail(s, firstStr(a.getAsJsonObject(), "email"));
            }
            if (target == null || target.equals(userId) || !s.users.containsKey(target)) continue;
            JsonObject rsvp = putRsvp(s, str(e, "eventId"), target, calendarId, PENDING);
            JsonObject n = s.notify(target, "share event", userId, str(s.users.get(userId), "name") + " invited you to " + str(e, "name"));
            n.add("event", obj("eventId", str(e, "eventId"), "name", str(e, "name")));
            n.add("calendar", obj("calendarId", calendarId, "name", str(s.calendars.get(calendarId), "name")));
            n.addProperty("rsvpId", str(rsvp, "rsvpId"));
            n.addProperty("rsvp", PENDING);
            n.addProperty("status", PENDING);
            n.addProperty("shouldShowActions", true);
            n.add("payload", obj("requiresRsvp", true, "livestreams", null));
        }
    }

    static JsonObject save(StubServer s, String userId, String eventId, JsonObject body) {
        JsonObject e = eventOr404(s, eventId);
        if (!CalendarApi.active(e)) throw new HttpError(404, "the event was deleted");
        if (!canEdit(s, e, userId)) throw new HttpError(403, "no permission to edit this event");
        JsonObject changed = e.deepCopy();
        apply(changed, body);
        checkDates(changed);
        changed.addProperty("lastActionType", "update");
        changed.addProperty("actionDate", now());
        changed.addProperty("lastEditedBy", userId);
        s.events.put(eventId, changed);
        s.realtime.eventChanged(eventId);
        invite(s, changed, userId, str(changed, "originatingCalendarId"), body.get("attendees"));
        for (JsonObject r : s.rsvps.getOrDefault(eventId, Map.of()).values()) {
            String attendee = str(r, "userId");
            if (!ATTENDING.equals(rsvpStatus(str(r, "status"))) || attendee.equals(userId)) continue;
            JsonObject n = s.notify(attendee, "event changed", userId, str(changed, "name") + " was changed");
            n.add("event", obj("eventId", eventId, "name", str(changed, "name")));
        }
        return view(s, changed, null, userId);
    }

    /** DELETE /event: from its own calendar it deletes the event; from another one it unlinks it. */
    static JsonObject delete(StubServer s, Req r) {
        String uid = r.user();
        String calendarId = r.q("calendarId");
        JsonObject e = eventOr404(s, r.q("eventId"));
        String id = str(e, "eventId");
        String time = now();
        if (calendarId == null || calendarId.equals(str(e, "originatingCalendarId"))) {
            if (!canEdit(s, e, uid)) throw new HttpError(403, "no permission to delete this event");
            s.realtime.eventChanged(id);
            e.addProperty("lastActionType", "delete");
            e.addProperty("actionDate", time);
            for (JsonObject l : s.eventLinks.getOrDefault(id, Map.of()).values()) {
                l.addProperty("lastActionType", "delete");
                l.addProperty("actionDate", time);
            }
            for (JsonObject rsvp : s.rsvps.getOrDefault(id, Map.of()).values()) {
                String to = str(rsvp, "userId");
                if (to.equals(uid) || NOT_ATTENDING.equals(rsvpStatus(str(rsvp, "status")))) continue;
                JsonObject n = s.notify(to, "event deleted", uid, str(e, "name") + " was cancelled");
                n.add("event", obj("eventId", id, "name", str(e, "name")));
            }
        } else {
            unlink(s, uid, calendarId, id);
        }
        return obj("eventId", id, "calendarId", calendarId, "lastActionType", "delete", "actionDate", time);
    }

    static void unlink(StubServer s, String uid, String calendarId, String eventId) {
        JsonObject l = eventLink(s, eventId, calendarId);
        if (!CalendarApi.active(l)) throw new HttpError(404, "the event is not in this calendar");
        if (!CalendarApi.can(s, calendarId, uid, "canAdd") && !uid.equals(str(l, "userId"))) {
            throw new HttpError(403, "no permission to remove events from this calendar");
        }
        l.addProperty("lastActionType", "delete");
        l.addProperty("actionDate", now());
        s.realtime.eventLinkChanged(eventId, calendarId, false);
    }

    /** Links an event into more calendars ({eventId, calendarIds, sourceCalendarId}). */
    static JsonArray link(StubServer s, Req r) {
        String uid = r.user();
        JsonObject b = r.json();
        JsonObject e = eventOr404(s, str(b, "eventId"));
        if (!CalendarApi.active(e)) throw new HttpError(404, "the event was deleted");
        String source = str(b, "sourceCalendarId");
        if (source != null && !CalendarApi.active(eventLink(s, str(e, "eventId"), source))) {
            throw new HttpError(400, "the event is not in the source calendar");
        }
        JsonArray out = new JsonArray();
        JsonElement ids = first(b, "calendarIds", "calendarId");
        List<String> targets = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(i -> targets.add(i.getAsString()));
        else if (ids != null) targets.add(ids.getAsString());
        if (targets.isEmpty()) throw new HttpError(400, "calendarIds missing");
        for (String cal : targets) {
            CalendarApi.calendarOr404(s, cal);
            if (!CalendarApi.can(s, cal, uid, "canAdd")) throw new HttpError(403, "no permission to add events to " + cal);
        }
        for (String cal : targets) {
            JsonObject existing = eventLink(s, str(e, "eventId"), cal);
            if (CalendarApi.active(existing)) {
                out.add(existing);
                continue;
            }
            out.add(putLink(s, str(e, "eventId"), cal, uid, false));
            s.realtime.eventLinkChanged(str(e, "eventId"), cal, true);
        }
        String owner = str(e, "owner");
        if (owner != null && !owner.equals(uid)) {
            JsonObject n = s.notify(owner, "event added to calendar", uid, str(e, "name") + " was added to a calendar");
            n.add("event", obj("eventId", str(e, "eventId"), "name", str(e, "name")));
        }
        return out;
    }

    // ---------------------------------------------------------------- lists

    static String token(int offset) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("o:" + offset).getBytes(StandardCharsets.UTF_8));
    }

    static int offset(String token) {
        if (token == null || token.isEmpty()) return 0;
        try {
            String t = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
            if (!t.startsWith("o:")) throw new IllegalArgumentException();
            return Integer.parseInt(t.substring(2));
        } catch (IllegalArgumentException ex) {
            throw new HttpError(400, "pageToken not valid");
        }
    }

    /** The events of the given calendars matching the list query, as one page. */
    static JsonObject list(StubServer s, Req r, List<String> calendarIds) {
        boolean showDeleted = r.qb("showDeleted", false);
        String updateMin = r.q("updateMin");
        String timeMin = r.q("timeMin"), timeMax = r.q("timeMax");
        String q = r.q("q");
        String needle = q == null || q.trim().isEmpty() ? null : q.trim().toLowerCase();
        Map<String, String> found = new LinkedHashMap<>(); // eventId -> the calendar it was found in
        for (Map.Entry<String, Map<String, JsonObject>> en : s.eventLinks.entrySet()) {
            JsonObject e = s.events.get(en.getKey());
            if (e == null) continue;
            for (String cal : calendarIds) {
                JsonObject l = en.getValue().get(cal);
                if (l == null || found.containsKey(en.getKey())) continue;
                boolean deleted = !CalendarApi.active(l) || !CalendarApi.active(e);
                if (deleted && !showDeleted) continue;
                if (updateMin != null && !updateMin.isEmpty()
                        && CalendarApi.max(str(e, "actionDate"), str(l, "actionDate")).compareTo(updateMin) <= 0) continue;
                if (timeMin != null && !timeMin.isEmpty() && Dates.parse(str(e, "endDate")).isBefore(Dates.parse(timeMin))) continue;
                if (timeMax != null && !timeMax.isEmpty() && !Dates.parse(str(e, "startDate")).isBefore(Dates.parse(timeMax))) continue;
                if (needle != null && !matches(e, needle)) continue;
                found.put(en.getKey(), cal);
            }
        }
        List<String> items = new ArrayList<>(found.keySet());
        Comparator<String> byStart = Comparator.comparing((String id) -> Dates.parse(str(s.events.get(id), "startDate")))
                .thenComparing(id -> id);
        boolean backwards = (timeMax != null && !timeMax.isEmpty()) && (timeMin == null || timeMin.isEmpty());
        items.sort(backwards ? byStart.reversed() : byStart);
        int from = offset(r.q("pageToken"));
        String max = r.q("maxResults");
        int size = max == null || max.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(max);
        int to = (int) Math.min(items.size(), (long) from + size);
        JsonArray page = new JsonArray();
        Map<String, JsonObject> origins = new LinkedHashMap<>();
        for (int i = from; i < to; i++) {
            JsonObject e = s.events.get(items.get(i));
            page.add(view(s, e, found.get(items.get(i)), r.userId));
            JsonObject origin = s.calendars.get(str(e, "originatingCalendarId"));
            if (origin != null) origins.putIfAbsent(str(origin, "calendarId"), CalendarApi.view(s, origin, r.userId));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("pageToken", to < items.size() ? token(to) : null);
        meta.addProperty("results", page.size());
        JsonObject out = new JsonObject();
        out.add("metadata", meta);
        out.add("items", page);
        out.add("originatingCalendars", array(new ArrayList<>(origins.values())));
        return out;
    }

    static boolean matches(JsonObject e, String needle) {
        if (String.valueOf(str(e, "name")).toLowerCase().contains(needle)) return true;
        if (String.valueOf(str(e, "details")).toLowerCase().contains(needle)) return true;
        JsonElement tags = e.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) if (t.getAsString().toLowerCase().contains(needle)) return true;
        }
        return false;
    }

    static JsonObject calendarEvents(StubServer s, Req r) {
        String cal = r.p("calendarId");
        JsonObject c = CalendarApi.calendarOr404(s, cal);
        if (!CalendarApi.canSee(s, c, r.userId)) throw new HttpError(r.userId == null ? 401 : 403, "this calendar is private");
        return list(s, r, List.of(cal));
    }

    static JsonObject eventsOfCalendars(StubServer s, Req r) {
        String uid = r.user();
        List<String> ids = new ArrayList<>();
        for (String id : listParam(r.q("calendarIds"))) {
            JsonObject c = s.calendars.get(id);
            if (CalendarApi.active(c) && CalendarApi.canSee(s, c, uid)) ids.add(id);
        }
        return list(s, r, ids);
    }

    static JsonObject get(StubServer s, Req r) {
        JsonObject e = eventOr404(s, r.q("eventId"));
        String cal = r.q("calendarId");
        JsonObject c = s.calendars.get(cal != null ? cal : str(e, "originatingCalendarId"));
        if (c != null && !CalendarApi.canSee(s, c, r.userId)) throw new HttpError(r.userId == null ? 401 : 403, "this calendar is private");
        return view(s, e, cal, r.userId);
    }

    // ---------------------------------------------------------------- reminders

    /**
     * A reminder: the event's own (isPersonal false, set by whoever may edit the event) or the
     * caller's personal one. A newer one replaces the older; a missing or negative fireInterval
     * removes it.
     */
    static JsonObject saveReminder(StubServer s, Req r) {
        String uid = r.user();
        JsonObject b = r.json();
        String eventId = firstStr(b, "eventId", "linkedEntityId");
        JsonObject e = eventOr404(s, eventId);
        boolean personal = Boolean.TRUE.equals(bool(b, "isPersonal"));
        if (!personal && !canEdit(s, e, uid)) throw new HttpError(403, "no permission to set this event's reminder");
        JsonElement fi = b.get("fireInterval");
        s.reminders.values().removeIf(rem -> eventId.equals(str(rem, "linkedEntityId"))
                && personal == Boolean.TRUE.equals(bool(rem, "isPersonal"))
                && (!personal || uid.equals(str(rem, "userId"))));
        if (fi == null || fi.isJsonNull() || fi.getAsInt() < 0) return obj("linkedEntityId", eventId, "removed", true);
        String id = s.newId();
        JsonObject rem = obj("reminderId", id, "isPersonal", personal, "fireInterval", fi.getAsInt(),
                "text", str(b, "text"), "mediaLink", str(b, "mediaLink"),
                "status", bool(b, "status") != null && bool(b, "status"), "linkedEntityId", eventId,
                "masterEventId", str(b, "masterEventId"), "userId", uid);
        s.reminders.put(id, rem);
        e.addProperty("actionDate", now());
        if (!"create".equals(str(e, "lastActionType"))) e.addProperty("lastActionType", "update");
        s.realtime.eventChanged(eventId);
        return rem;
    }

    // ---------------------------------------------------------------- RSVPs

    static JsonObject putRsvp(StubServer s, String eventId, String userId, String calendarId, String status) {
        Map<String, JsonObject> m = s.rsvps.computeIfAbsent(eventId, k -> new ConcurrentHashMap<>());
        JsonObject r = m.get(userId);
        if (r == null) {
            r = obj("rsvpId", s.newId(), "eventId", eventId, "userId", userId);
            r.add("calendarId", new JsonArray());
            m.put(userId, r);
        }
        if (calendarId != null) {
            JsonArray cals = r.getAsJsonArray("calendarId");
            if (!cals.contains(new com.google.gson.JsonPrimitive(calendarId))) cals.add(calendarId);
        }
        r.addProperty("status", status);
        r.addProperty("attendanceStatus", status);
        r.addProperty("actionDate", now());
        s.realtime.rsvpsChanged(eventId);
        return r;
    }

    static JsonObject rsvpById(StubServer s, String rsvpId) {
        for (Map<String, JsonObject> m : s.rsvps.values()) {
            for (JsonObject r : m.values()) if (rsvpId.equals(str(r, "rsvpId"))) return r;
        }
        return null;
    }

    static void checkOpen(JsonObject e) {
        if (!CalendarApi.active(e)) throw new HttpError(404, "the event was deleted");
        if (Boolean.TRUE.equals(bool(e, "rsvpLocked"))) throw new HttpError(403, "RSVPs of this event are locked");
        String end = str(e, "endDate");
        if (end != null && Dates.parse(end).isBefore(java.time.Instant.now())) throw new HttpError(403, "the event is over");
    }

    /** The caller answers an event: {eventId, calendarId, status, rsvpId?}. */
    static JsonObject respond(StubServer s, Req r) {
        String uid = r.user();
        JsonObject b = r.jsonElement().isJsonObject() ? r.json() : new JsonObject();
        String rsvpId = r.p("rsvpId") != null ? r.p("rsvpId") : firstStr(b, "rsvpId");
        String eventId = firstStr(b, "eventId");
        String calendarId = firstStr(b, "calendarId");
        if (calendarId == null) calendarId = r.q("calendarId");
        // The status is kept as the app sends it; statistics count it by its meaning.
        String raw = firstStr(b, "status");
        String status = rsvpStatus(raw);
        if (status == null) throw new HttpError(400, "unknown RSVP status " + raw);
        if (rsvpId != null && !rsvpId.isEmpty()) {
            JsonObject existing = rsvpById(s, rsvpId);
            if (existing == null || !uid.equals(str(existing, "userId"))) throw new HttpError(400, "no such RSVP of yours");
            eventId = str(existing, "eventId");
        }
        JsonObject e = eventOr404(s, eventId);
        checkOpen(e);
        if (calendarId == null) calendarId = str(e, "originatingCalendarId");
        JsonObject c = s.calendars.get(calendarId);
        if (c != null && !CalendarApi.canSee(s, c, uid)) throw new HttpError(403, "this calendar is private");
        JsonObject rsvp = putRsvp(s, eventId, uid, calendarId, raw);
        String owner = str(e, "owner");
        if (owner != null && !owner.equals(uid)) {
            JsonObject n = s.notify(owner, "attendance update", uid, str(s.users.get(uid), "name") + " is " + status + ": " + str(e, "name"));
            n.add("event", obj("eventId", eventId, "name", str(e, "name")));
            if (c != null) n.add("calendar", obj("calendarId", calendarId, "name", str(c, "name")));
            n.addProperty("rsvpId", str(rsvp, "rsvpId"));
            n.addProperty("rsvp", raw);
        }
        return rsvp.deepCopy();
    }

    /** The caller adds an event to the personal calendar and attends it. */
    static JsonObject addPersonal(StubServer s, Req r) {
        String uid = r.user();
        JsonObject b = r.json();
        JsonObject e = eventOr404(s, firstStr(b, "eventId"));
        checkOpen(e);
        String personal = personalCalendar(s, uid);
        String eventId = str(e, "eventId");
        if (!CalendarApi.active(eventLink(s, eventId, personal))) putLink(s, eventId, personal, uid, false);
        String from = firstStr(b, "calendarId");
        return putRsvp(s, eventId, uid, from != null ? from : str(e, "originatingCalendarId"), ATTENDING).deepCopy();
    }

    static String personalCalendar(StubServer s, String uid) {
        for (String cal : s.links.keySet()) {
            JsonObject l = CalendarApi.activeLink(s, cal, uid);
            if (l != null && Boolean.TRUE.equals(bool(l, "isPersonal"))) return cal;
        }
        throw new HttpError(404, "no personal calendar");
    }

    /** The caller's RSVPs for the events of a calendar. */
    static JsonArray calendarRsvps(StubServer s, Req r) {
        String uid = r.user();
        String cal = r.p("calendarId") != null ? r.p("calendarId") : r.q("calendarId");
        CalendarApi.calendarOr404(s, cal);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, JsonObject>> en : s.rsvps.entrySet()) {
            JsonObject mine = en.getValue().get(uid);
            if (mine != null && CalendarApi.active(eventLink(s, en.getKey(), cal))) out.add(mine.deepCopy());
        }
        return out;
    }

    static void register(StubServer s) {
        s.route("GET", "/event", Auth.OPTIONAL, r -> get(s, r));
        s.route("DELETE", "/event", r -> delete(s, r));
        s.route("POST", "/reminder", r -> saveReminder(s, r));
        s.route("PUT", "/events/{eventId}", r -> save(s, r.user(), r.p("eventId"), r.json()));
        s.route("POST", "/calendars/{calendarId}/events", r -> create(s, r.user(), r.p("calendarId"), r.json()));
        s.route("GET", "/calendars/{calendarId}/events", Auth.OPTIONAL, r -> calendarEvents(s, r));
        s.route("GET", "/calendar/events", r -> eventsOfCalendars(s, r));
        // RSVPs and event links
        s.route("PUT", "/share/event", r -> link(s, r));
        s.route("DELETE", "/share/event", r -> {
            unlink(s, r.user(), r.q("calendarId"), r.q("eventId"));
            return obj("eventId", r.q("eventId"), "calendarId", r.q("calendarId"), "lastActionType", "delete");
        });
        s.route("PUT", "/rsvp", r -> respond(s, r));
        s.route("POST", "/rsvp/personal", r -> addPersonal(s, r));
        s.route("PUT", "/rsvps/{rsvpId}", r -> respond(s, r));
        s.route("GET", "/calendars/{calendarId}/rsvps", r -> calendarRsvps(s, r));
    }
}

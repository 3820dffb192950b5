/*
 * Opens the app's SQLite database through Room. It creates and checks thirteen tables, tells the
 * invalidation tracker which tables to watch, empties them all on request, and hands out one
 * instance of each DAO. createOpenHelper wires a RoomOpenHelper whose delegate holds the schema:
 * createAllTables and dropAllTables build and remove the tables, onValidateSchema compares each
 * table in the file with the expected columns and indices, and onOpen readies the tracker. The
 * same table list appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed must change in all
 * five.
 */
package com.calravex.calravex.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.calravex.calravex.activity.NotificationsDao;
import com.calravex.calravex.activity.NotificationsDao_Impl;
import com.calravex.calravex.calendar.CalendarDao;
import com.calravex.calravex.calendar.CalendarDao_Impl;
import com.calravex.calravex.calendar.link.CalendarLinkDao;
import com.calravex.calravex.calendar.link.CalendarLinkDao_Impl;
import com.calravex.calravex.calendar.people.data.MemberDao;
import com.calravex.calravex.calendar.people.data.MemberDao_Impl;
import com.calravex.calravex.calendar.search.db.SearchHintsDao;
import com.calravex.calravex.calendar.search.db.SearchHintsDao_Impl;
import com.calravex.calravex.events.EventDao;
import com.calravex.calravex.events.EventDao_Impl;
import com.calravex.calravex.events.EventLinkDao;
import com.calravex.calravex.events.EventLinkDao_Impl;
import com.calravex.calravex.events.ReminderDao;
import com.calravex.calravex.events.ReminderDao_Impl;
import com.calravex.calravex.events.rsvp.RsvpDao;
import com.calravex.calravex.events.rsvp.RsvpDao_Impl;
import com.calravex.calravex.events.tickets.data.TicketDao;
import com.calravex.calravex.events.tickets.data.TicketDao_Impl;
import com.calravex.calravex.livestream.broadcast.data.db.StreamDao;
import com.calravex.calravex.livestream.broadcast.data.db.StreamDao_Impl;
import com.calravex.calravex.organisations.OrganisationDao;
import com.calravex.calravex.organisations.OrganisationDao_Impl;
import com.calravex.calravex.user.UserDao;
import com.calravex.calravex.user.UserDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile. A thread that reads it outside the lock then sees a fully built
  // instance that another thread stored under the lock. The getters below fill these fields on
  // first use and never clear them.
  private volatile CalendarDao _calendarDao;

  private volatile UserDao _userDao;

  private volatile CalendarLinkDao _calendarLinkDao;

  private volatile EventDao _eventDao;

  private volatile EventLinkDao _eventLinkDao;

  private volatile NotificationsDao _notificationDao;

  private volatile TicketDao _ticketDao;

  private volatile OrganisationDao _organisationDao;

  private volatile RsvpDao _rsvpDao;

  private volatile SearchHintsDao _searchHintsDao;

  private volatile ReminderDao _reminderDao;

  private volatile MemberDao _memberDao;

  private volatile StreamDao _streamDao;

  // Room calls this when the database object is built. The helper it returns opens the file on
  // first use. The callback then creates the tables in a new file, runs the configured migrations
  // on an older one, and checks the tables with onValidateSchema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 17 is the schema version handed to RoomOpenHelper.Delegate. It must go up whenever a table
    // below changes, together with a migration or a destructive fallback on the builder. Otherwise
    // existing files on devices would not match the new schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // calendar_id is the only key column. is_followed and is_owner are the other NOT NULL
        // columns, and every remaining column accepts NULL. The column order is quoted because
        // ORDER is an SQL keyword, so any query naming it needs the backticks too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendars` (`discover_order` INTEGER, `org_order` INTEGER, `calendar_id` TEXT NOT NULL, `name` TEXT, `details` TEXT, `color` TEXT, `visibility` TEXT, `attachments` TEXT, `users_count` INTEGER, `is_followed` INTEGER NOT NULL, `is_owner` INTEGER NOT NULL, `filters` TEXT, `last_action_type` TEXT, `action_date` TEXT, `past_page_token` TEXT, `future_page_token` TEXT, `last_initial_date` TEXT, `rsvp_max_action_date` TEXT, `chat_id` TEXT, `cropped_url` TEXT, `url` TEXT, `rank` REAL, `activity` INTEGER, `rating` REAL, `is_recommended` INTEGER, `position` INTEGER, `my_rating` INTEGER, `default_permission_can_add` INTEGER, `default_permission_can_edit` INTEGER, `default_permission_can_share` INTEGER, `default_permission_can_view` INTEGER, `order` INTEGER, `enable_chat_push_notifications` INTEGER, `enable_eta` INTEGER, `enable_notices` INTEGER, PRIMARY KEY(`calendar_id`))");
        // A plain, non-unique index on name, so several calendars may share a name.
        // onValidateSchema expects it under exactly this index name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calendars_name` ON `calendars` (`name`)");
        // One row per user_id, with every other column nullable, so profile, contact and privacy
        // fields may all be empty. lat, lng, location_name and address also appear, in the same
        // order, at the end of events.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `login_token` TEXT, `image_link` TEXT, `status` TEXT, `timezone` TEXT, `role` TEXT, `social_id` TEXT, `social_provider` TEXT, `temperature_scale` TEXT, `emails` TEXT, `description` TEXT, `has_updated_profile` INTEGER, `lat` REAL, `lng` REAL, `location_name` TEXT, `address` TEXT, `contact_phone_number` TEXT, `contact_facebook` TEXT, `contact_linked_in` TEXT, `privacy_email` INTEGER, `privacy_phone_number` INTEGER, `privacy_linked_in` INTEGER, `privacy_facebook` INTEGER, PRIMARY KEY(`user_id`))");
        // The key is the pair (calendar_id, user_id), so one calendar may link many users and one
        // user many calendars. A second row with the same pair violates the key. No foreign key
        // ties these ids to calendars or users, so deleting a calendar row leaves its links in
        // place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_links` (`calendar_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `is_owner` INTEGER, `is_personal` INTEGER, `last_action_type` TEXT, `action_date` TEXT, `can_add` INTEGER, `can_edit` INTEGER, `can_share` INTEGER, `can_view` INTEGER, PRIMARY KEY(`calendar_id`, `user_id`))");
        // event_id is the key. originating_calendar_id, start_date, end_date, is_all_day,
        // color_type and numberOfLinkedCalendars are NOT NULL. The dates are TEXT, so SQL ordering
        // or range tests on them compare strings, which follows time order only if every value
        // uses the same format. Column names mix styles (startTimezone beside start_date), and
        // queries must spell them exactly as here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`event_id` TEXT NOT NULL, `originating_calendar_id` TEXT NOT NULL, `parent_id` TEXT, `name` TEXT, `details` TEXT, `startTimezone` TEXT, `endTimezone` TEXT, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `action_date` TEXT, `last_action_type` TEXT, `is_all_day` INTEGER NOT NULL, `kind` TEXT, `tags` TEXT, `going` INTEGER, `declined` INTEGER, `pending` INTEGER, `color_type` TEXT NOT NULL, `color` TEXT, `attachments` TEXT, `numberOfLinkedCalendars` INTEGER NOT NULL, `shouldHideDate` INTEGER, `shouldHideLocation` INTEGER, `owner_id` TEXT, `livestream_max_count` INTEGER, `livestream_count` INTEGER, `lat` REAL, `lng` REAL, `location_name` TEXT, `address` TEXT, PRIMARY KEY(`event_id`))");
        // The key lists event_id first, then calendar_id, then user_id, although event_id is
        // declared last. The key positions checked in onValidateSchema follow this key order, not
        // the column order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_links` (`calendar_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `is_owner` INTEGER, `last_action_type` TEXT, `action_date` TEXT, `event_id` TEXT NOT NULL, PRIMARY KEY(`event_id`, `calendar_id`, `user_id`))");
        // Keyed by notification_id alone, and every other column may be NULL. Names mix snake_case
        // and camelCase (rsvpId, displayProperties, requiresRsvp), so queries must use them
        // exactly as written here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` TEXT NOT NULL, `details` TEXT, `is_read` INTEGER, `notification_type` TEXT, `created_date` TEXT, `last_action_type` TEXT, `action_date` TEXT, `receiver` TEXT, `initiator` TEXT, `sender` TEXT, `notification_action_url` TEXT, `status` TEXT, `should_show_actions` INTEGER, `member` TEXT, `member_id` TEXT, `calendar_id` TEXT, `event_id` TEXT, `calendar_name` TEXT, `event_name` TEXT, `rsvp` TEXT, `rsvpId` TEXT, `displayProperties` TEXT, `requiresRsvp` INTEGER, `live_stream_count` INTEGER, `live_stream_max` INTEGER, `live_stream_streams` TEXT, PRIMARY KEY(`notification_id`))");
        // SQLite assigns id through AUTOINCREMENT and never reuses the number of a deleted row. No
        // other column is unique, so several status rows may name the same event_id and
        // calendar_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_statuses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bought_ticket_text` TEXT, `calendar_id` TEXT, `event_id` TEXT, `bought` INTEGER NOT NULL, `is_posting_live` INTEGER NOT NULL, `no_of_tickets_for_each` INTEGER, `no_of_tickets_issued` INTEGER, `posting` TEXT, `ticket_amount` INTEGER, `ticket_text` TEXT, `tickets_remaining` INTEGER NOT NULL, `type` TEXT, `linked_calendars` TEXT, `url` TEXT)");
        // Keyed by the text id. event_id and calendar_id are nullable and not unique, so several
        // rsvp rows may point at one event.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rsvp` (`id` TEXT NOT NULL, `event_id` TEXT, `calendar_id` TEXT, `status` TEXT, `attendance_status` TEXT, `action_date` TEXT, PRIMARY KEY(`id`))");
        // Besides the key, name and should_hide_explore are the only NOT NULL columns. short_name,
        // logo_url and the other flags may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organisations` (`organisation_id` TEXT NOT NULL, `name` TEXT NOT NULL, `visibility` TEXT, `short_name` TEXT, `logo_url` TEXT, `selected` INTEGER, `should_prompt_info` INTEGER, `should_hide_explore` INTEGER NOT NULL, PRIMARY KEY(`organisation_id`))");
        // SQLite assigns key through AUTOINCREMENT. Every row must carry a hint and a date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_hints` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hint` TEXT NOT NULL, `date` TEXT NOT NULL)");
        // This index is unique, so no two rows can share the same hint text. Inserting a hint that
        // is already stored violates it, and the insert's conflict strategy decides whether that
        // fails, replaces or is ignored.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_hints_hint` ON `search_hints` (`hint`)");
        // All five columns are NOT NULL, so each reminder needs an event_id, a fire_interval and a
        // fire_date. No foreign key links event_id to events, so removing an event leaves its
        // reminders until they are deleted on their own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`reminder_id` TEXT NOT NULL, `is_personal` INTEGER NOT NULL, `fire_interval` INTEGER NOT NULL, `event_id` TEXT NOT NULL, `fire_date` TEXT NOT NULL, PRIMARY KEY(`reminder_id`))");
        // Keyed by member_id. Besides the key, is_confirmed and created_date are NOT NULL. The
        // columns starting with permissions_ and role_ are flat, nullable columns of this same
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`member_id` TEXT NOT NULL, `calendar_id` TEXT, `user_id` TEXT, `name` TEXT, `email` TEXT, `image_link` TEXT, `is_confirmed` INTEGER NOT NULL, `created_date` TEXT NOT NULL, `permissions_can_add` INTEGER, `permissions_can_edit` INTEGER, `permissions_can_share` INTEGER, `permissions_can_view` INTEGER, `permissions_is_owner` INTEGER, `role_role_id` TEXT, `role_name` TEXT, PRIMARY KEY(`member_id`))");
        // Three columns keyed by stream_id. channel_id and stream_name may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `streams` (`stream_id` TEXT NOT NULL, `channel_id` TEXT, `stream_name` TEXT, PRIMARY KEY(`stream_id`))");
        // room_master_table is not one of the thirteen entity tables. dropAllTables,
        // clearAllTables and the invalidation tracker all leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42. The string written here is the same
        // literal passed as the first string argument to RoomOpenHelper below, and the two must
        // stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28af2408c6c267a8ff77976cf42c54f9')");
      }

      // Room calls this when it rebuilds the schema from scratch instead of migrating. IF EXISTS
      // lets the drop run on a file where some of these tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `calendars`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar_links`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `event_links`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `rsvp`");
        _db.execSQL("DROP TABLE IF EXISTS `organisations`");
        _db.execSQL("DROP TABLE IF EXISTS `search_hints`");
        _db.execSQL("DROP TABLE IF EXISTS `reminders`");
        _db.execSQL("DROP TABLE IF EXISTS `members`");
        _db.execSQL("DROP TABLE IF EXISTS `streams`");
      }

      // Runs after createAllTables, so each callback registered on the builder sees the full
      // schema. The null check covers a builder with no callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set up on this connection before the callbacks
      // run. A callback that queries through Room therefore finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS sync triggers before the configured migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt afterwards. The shadow-table map in createInvalidationTracker is empty,
      // so this schema has no FTS tables whose triggers would need re-creating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the thirteen tables one by one and returns at the first whose shape in the file
      // differs from the expected one. A table passes only if its columns, foreign keys and
      // indices all equal what is built here, as TableInfo compares them. The CREATE statements in
      // createAllTables and the expectations below must therefore describe the same tables, column
      // for column.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity given to each column map is its table's column count (35 for calendars). It
        // is only a sizing hint, so adding a column works without changing it.
        final HashMap<String, TableInfo.Column> _columnsCalendars = new HashMap<String, TableInfo.Column>(35);
        // Each Column gives the name, the type, whether it is NOT NULL, its position in the
        // primary key (0 for none) and no default value. discover_order is therefore nullable and
        // outside the key.
        _columnsCalendars.put("discover_order", new TableInfo.Column("discover_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("org_order", new TableInfo.Column("org_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // calendar_id is expected NOT NULL at key position 1, matching PRIMARY KEY(`calendar_id`).
        _columnsCalendars.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("users_count", new TableInfo.Column("users_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_followed and is_owner are the two columns besides the key that must be NOT NULL, as
        // in the CREATE statement.
        _columnsCalendars.put("is_followed", new TableInfo.Column("is_followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("filters", new TableInfo.Column("filters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("past_page_token", new TableInfo.Column("past_page_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("future_page_token", new TableInfo.Column("future_page_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("last_initial_date", new TableInfo.Column("last_initial_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("rsvp_max_action_date", new TableInfo.Column("rsvp_max_action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("cropped_url", new TableInfo.Column("cropped_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("rank", new TableInfo.Column("rank", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("activity", new TableInfo.Column("activity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("is_recommended", new TableInfo.Column("is_recommended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("my_rating", new TableInfo.Column("my_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_add", new TableInfo.Column("default_permission_can_add", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_edit", new TableInfo.Column("default_permission_can_edit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_share", new TableInfo.Column("default_permission_can_share", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("default_permission_can_view", new TableInfo.Column("default_permission_can_view", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("enable_chat_push_notifications", new TableInfo.Column("enable_chat_push_notifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("enable_eta", new TableInfo.Column("enable_eta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendars.put("enable_notices", new TableInfo.Column("enable_notices", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendars = new HashSet<TableInfo.Index>(1);
        // The calendars index must match by name, by uniqueness (false here) and by its column
        // list.
        _indicesCalendars.add(new TableInfo.Index("index_calendars_name", false, Arrays.asList("name")));
        final TableInfo _infoCalendars = new TableInfo("calendars", _columnsCalendars, _foreignKeysCalendars, _indicesCalendars);
        // TableInfo.read describes the table as it is in the opened file. A file that no migration
        // brought up to date shows up here as a mismatch.
        final TableInfo _existingCalendars = TableInfo.read(_db, "calendars");
        // The first mismatch ends the check and later tables are not examined, so fixing one
        // reported table can reveal the next. The message names the table and its entity class and
        // prints the expected and found shapes.
        if (! _infoCalendars.equals(_existingCalendars)) {
          return new RoomOpenHelper.ValidationResult(false, "calendars(com.calravex.calravex.calendar.model.db.Calendar).\n"
                  + " Expected:\n" + _infoCalendars + "\n"
                  + " Found:\n" + _existingCalendars);
        }
        // users expects 25 columns: user_id NOT NULL at key position 1, all others nullable, and
        // no indices.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(25);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("login_token", new TableInfo.Column("login_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("social_id", new TableInfo.Column("social_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("social_provider", new TableInfo.Column("social_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("temperature_scale", new TableInfo.Column("temperature_scale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("has_updated_profile", new TableInfo.Column("has_updated_profile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("contact_phone_number", new TableInfo.Column("contact_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("contact_facebook", new TableInfo.Column("contact_facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("contact_linked_in", new TableInfo.Column("contact_linked_in", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("privacy_email", new TableInfo.Column("privacy_email", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("privacy_phone_number", new TableInfo.Column("privacy_phone_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("privacy_linked_in", new TableInfo.Column("privacy_linked_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("privacy_facebook", new TableInfo.Column("privacy_facebook", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.calravex.calravex.user.model.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarLinks = new HashMap<String, TableInfo.Column>(10);
        // The composite key is checked as calendar_id at position 1 and user_id at position 2, the
        // order of PRIMARY KEY(`calendar_id`, `user_id`).
        _columnsCalendarLinks.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("is_personal", new TableInfo.Column("is_personal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_add", new TableInfo.Column("can_add", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_edit", new TableInfo.Column("can_edit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_share", new TableInfo.Column("can_share", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarLinks.put("can_view", new TableInfo.Column("can_view", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarLinks = new TableInfo("calendar_links", _columnsCalendarLinks, _foreignKeysCalendarLinks, _indicesCalendarLinks);
        final TableInfo _existingCalendarLinks = TableInfo.read(_db, "calendar_links");
        if (! _infoCalendarLinks.equals(_existingCalendarLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_links(com.calravex.calravex.calendar.link.model.db.CalendarLink).\n"
                  + " Expected:\n" + _infoCalendarLinks + "\n"
                  + " Found:\n" + _existingCalendarLinks);
        }
        // events expects 30 columns and no indices, so adding an index to the entity also means
        // adding it here.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(30);
        _columnsEvents.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This column and start_date, end_date, is_all_day, color_type and numberOfLinkedCalendars
        // are expected NOT NULL. Changing any of them in the CREATE statement without changing it
        // here makes validation fail.
        _columnsEvents.put("originating_calendar_id", new TableInfo.Column("originating_calendar_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("startTimezone", new TableInfo.Column("startTimezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("endTimezone", new TableInfo.Column("endTimezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("is_all_day", new TableInfo.Column("is_all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("going", new TableInfo.Column("going", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("declined", new TableInfo.Column("declined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("color_type", new TableInfo.Column("color_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("numberOfLinkedCalendars", new TableInfo.Column("numberOfLinkedCalendars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("shouldHideDate", new TableInfo.Column("shouldHideDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("shouldHideLocation", new TableInfo.Column("shouldHideLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("livestream_max_count", new TableInfo.Column("livestream_max_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("livestream_count", new TableInfo.Column("livestream_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.calravex.calravex.events.model.db.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsEventLinks = new HashMap<String, TableInfo.Column>(6);
        // calendar_id is key position 2 and user_id position 3, while event_id, declared last, is
        // position 1. For example, a table created with PRIMARY KEY(`calendar_id`, `user_id`,
        // `event_id`) would give these columns positions 1, 2 and 3 and fail this check.
        _columnsEventLinks.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLinks.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventLinks = new TableInfo("event_links", _columnsEventLinks, _foreignKeysEventLinks, _indicesEventLinks);
        final TableInfo _existingEventLinks = TableInfo.read(_db, "event_links");
        if (! _infoEventLinks.equals(_existingEventLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "event_links(com.calravex.calravex.events.model.db.EventLink).\n"
                  + " Expected:\n" + _infoEventLinks + "\n"
                  + " Found:\n" + _existingEventLinks);
        }
        // notifications expects 26 columns, with only notification_id NOT NULL, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(26);
        _columnsNotifications.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("is_read", new TableInfo.Column("is_read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("last_action_type", new TableInfo.Column("last_action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("initiator", new TableInfo.Column("initiator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_action_url", new TableInfo.Column("notification_action_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("should_show_actions", new TableInfo.Column("should_show_actions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("member", new TableInfo.Column("member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("member_id", new TableInfo.Column("member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("calendar_name", new TableInfo.Column("calendar_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("rsvp", new TableInfo.Column("rsvp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("rsvpId", new TableInfo.Column("rsvpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("displayProperties", new TableInfo.Column("displayProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("requiresRsvp", new TableInfo.Column("requiresRsvp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("live_stream_count", new TableInfo.Column("live_stream_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("live_stream_max", new TableInfo.Column("live_stream_max", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("live_stream_streams", new TableInfo.Column("live_stream_streams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.calravex.calravex.activity.model.db.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketStatuses = new HashMap<String, TableInfo.Column>(15);
        // id is INTEGER, NOT NULL and key position 1. bought, is_posting_live and
        // tickets_remaining are the other columns expected NOT NULL.
        _columnsTicketStatuses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("bought_ticket_text", new TableInfo.Column("bought_ticket_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("bought", new TableInfo.Column("bought", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("is_posting_live", new TableInfo.Column("is_posting_live", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("no_of_tickets_for_each", new TableInfo.Column("no_of_tickets_for_each", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("no_of_tickets_issued", new TableInfo.Column("no_of_tickets_issued", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("posting", new TableInfo.Column("posting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("ticket_amount", new TableInfo.Column("ticket_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("ticket_text", new TableInfo.Column("ticket_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("tickets_remaining", new TableInfo.Column("tickets_remaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("linked_calendars", new TableInfo.Column("linked_calendars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStatuses.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketStatuses = new TableInfo("ticket_statuses", _columnsTicketStatuses, _foreignKeysTicketStatuses, _indicesTicketStatuses);
        final TableInfo _existingTicketStatuses = TableInfo.read(_db, "ticket_statuses");
        if (! _infoTicketStatuses.equals(_existingTicketStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_statuses(com.calravex.calravex.events.tickets.data.entity.TicketStatus).\n"
                  + " Expected:\n" + _infoTicketStatuses + "\n"
                  + " Found:\n" + _existingTicketStatuses);
        }
        // rsvp expects six columns with the text id NOT NULL at key position 1 and every other
        // column nullable.
        final HashMap<String, TableInfo.Column> _columnsRsvp = new HashMap<String, TableInfo.Column>(6);
        _columnsRsvp.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("attendance_status", new TableInfo.Column("attendance_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsvp.put("action_date", new TableInfo.Column("action_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRsvp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRsvp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRsvp = new TableInfo("rsvp", _columnsRsvp, _foreignKeysRsvp, _indicesRsvp);
        final TableInfo _existingRsvp = TableInfo.read(_db, "rsvp");
        if (! _infoRsvp.equals(_existingRsvp)) {
          return new RoomOpenHelper.ValidationResult(false, "rsvp(com.calravex.calravex.events.rsvp.Rsvp).\n"
                  + " Expected:\n" + _infoRsvp + "\n"
                  + " Found:\n" + _existingRsvp);
        }
        // Besides organisation_id, name and should_hide_explore must be NOT NULL. Every other
        // organisations column is nullable.
        final HashMap<String, TableInfo.Column> _columnsOrganisations = new HashMap<String, TableInfo.Column>(8);
        _columnsOrganisations.put("organisation_id", new TableInfo.Column("organisation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("should_prompt_info", new TableInfo.Column("should_prompt_info", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisations.put("should_hide_explore", new TableInfo.Column("should_hide_explore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganisations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganisations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganisations = new TableInfo("organisations", _columnsOrganisations, _foreignKeysOrganisations, _indicesOrganisations);
        final TableInfo _existingOrganisations = TableInfo.read(_db, "organisations");
        if (! _infoOrganisations.equals(_existingOrganisations)) {
          return new RoomOpenHelper.ValidationResult(false, "organisations(com.calravex.calravex.organisations.Organisation).\n"
                  + " Expected:\n" + _infoOrganisations + "\n"
                  + " Found:\n" + _existingOrganisations);
        }
        // search_hints expects three columns, each NOT NULL, with key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSearchHints = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHints.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHints.put("hint", new TableInfo.Column("hint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHints.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHints = new HashSet<TableInfo.Index>(1);
        // Unlike the calendars index, this index must be unique (true). A non-unique index of the
        // same name would fail the check.
        _indicesSearchHints.add(new TableInfo.Index("index_search_hints_hint", true, Arrays.asList("hint")));
        final TableInfo _infoSearchHints = new TableInfo("search_hints", _columnsSearchHints, _foreignKeysSearchHints, _indicesSearchHints);
        final TableInfo _existingSearchHints = TableInfo.read(_db, "search_hints");
        if (! _infoSearchHints.equals(_existingSearchHints)) {
          return new RoomOpenHelper.ValidationResult(false, "search_hints(com.calravex.calravex.calendar.search.db.SearchHint).\n"
                  + " Expected:\n" + _infoSearchHints + "\n"
                  + " Found:\n" + _existingSearchHints);
        }
        // All five reminders columns are expected NOT NULL, with reminder_id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsReminders = new HashMap<String, TableInfo.Column>(5);
        _columnsReminders.put("reminder_id", new TableInfo.Column("reminder_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("is_personal", new TableInfo.Column("is_personal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("fire_interval", new TableInfo.Column("fire_interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("fire_date", new TableInfo.Column("fire_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminders = new TableInfo("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
        final TableInfo _existingReminders = TableInfo.read(_db, "reminders");
        if (! _infoReminders.equals(_existingReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "reminders(com.calravex.calravex.events.model.db.Reminder).\n"
                  + " Expected:\n" + _infoReminders + "\n"
                  + " Found:\n" + _existingReminders);
        }
        // members expects 15 columns. Besides member_id, only is_confirmed and created_date are
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<String, TableInfo.Column>(15);
        _columnsMembers.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("calendar_id", new TableInfo.Column("calendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("is_confirmed", new TableInfo.Column("is_confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("created_date", new TableInfo.Column("created_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_add", new TableInfo.Column("permissions_can_add", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_edit", new TableInfo.Column("permissions_can_edit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_share", new TableInfo.Column("permissions_can_share", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_can_view", new TableInfo.Column("permissions_can_view", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("permissions_is_owner", new TableInfo.Column("permissions_is_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("role_role_id", new TableInfo.Column("role_role_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("role_name", new TableInfo.Column("role_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
        final TableInfo _existingMembers = TableInfo.read(_db, "members");
        if (! _infoMembers.equals(_existingMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "members(com.calravex.calravex.calendar.people.data.entity.Member).\n"
                  + " Expected:\n" + _infoMembers + "\n"
                  + " Found:\n" + _existingMembers);
        }
        // streams is the last table checked: stream_id at key position 1, and two nullable text
        // columns.
        final HashMap<String, TableInfo.Column> _columnsStreams = new HashMap<String, TableInfo.Column>(3);
        _columnsStreams.put("stream_id", new TableInfo.Column("stream_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("stream_name", new TableInfo.Column("stream_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreams = new TableInfo("streams", _columnsStreams, _foreignKeysStreams, _indicesStreams);
        final TableInfo _existingStreams = TableInfo.read(_db, "streams");
        if (! _infoStreams.equals(_existingStreams)) {
          return new RoomOpenHelper.ValidationResult(false, "streams(com.calravex.calravex.livestream.broadcast.domain.model.db.Stream).\n"
                  + " Expected:\n" + _infoStreams + "\n"
                  + " Found:\n" + _existingStreams);
        }
        // Reached only when all thirteen tables match. The null message goes with a passing
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "28af2408c6c267a8ff77976cf42c54f9", "ca7d03828b7fb8e3194c864fba83809c");
    // The helper gets the app context, the database name from the builder (a null name gives an
    // in-memory database) and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes Room reports to observing queries. A table left out here would
  // never notify LiveData or other observers reading it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must equal the CREATE TABLE names exactly, and all thirteen entity tables are
    // listed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "calendars","users","calendar_links","events","event_links","notifications","ticket_statuses","rsvp","organisations","search_hints","reminders","members","streams");
  }

  // Deletes every row of the thirteen tables in one transaction. The tables themselves and
  // room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls every
    // delete back, so the tables are never left half cleared. No foreign keys are declared, so the
    // delete order does not matter.
    try {
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters. After clearing, new ticket_statuses ids and
      // search_hints keys continue after the highest used before, not from 1.
      _db.execSQL("DELETE FROM `calendars`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `calendar_links`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_links`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `ticket_statuses`");
      _db.execSQL("DELETE FROM `rsvp`");
      _db.execSQL("DELETE FROM `organisations`");
      _db.execSQL("DELETE FROM `search_hints`");
      _db.execSQL("DELETE FROM `reminders`");
      _db.execSQL("DELETE FROM `members`");
      _db.execSQL("DELETE FROM `streams`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even after a failed delete. A FULL checkpoint copies the
      // write-ahead log back into the main file before the space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller holds an outer
      // transaction, and the freed space then stays in the file until a later VACUUM.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Creates CalendarDao_Impl on first use and returns the same instance afterwards. Once the field
  // is set, the read outside the lock returns it at once. While it is null, the lock on this
  // database is taken and the field checked again. Two threads that both saw null therefore build
  // only one instance, and the second returns the first's. Every other getter below works the same
  // way with its own field.
  @Override
  public CalendarDao calendarDao() {
    if (_calendarDao != null) {
      return _calendarDao;
    } else {
      synchronized(this) {
        // This second check is needed because another thread may have stored the DAO between the
        // first read and taking the lock.
        if(_calendarDao == null) {
          // The DAO receives this database, so its queries run through this instance's open helper
          // and invalidation tracker.
          _calendarDao = new CalendarDao_Impl(this);
        }
        return _calendarDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CalendarLinkDao calendarLinkDao() {
    if (_calendarLinkDao != null) {
      return _calendarLinkDao;
    } else {
      synchronized(this) {
        if(_calendarLinkDao == null) {
          _calendarLinkDao = new CalendarLinkDao_Impl(this);
        }
        return _calendarLinkDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public EventLinkDao eventLinkDao() {
    if (_eventLinkDao != null) {
      return _eventLinkDao;
    } else {
      synchronized(this) {
        if(_eventLinkDao == null) {
          _eventLinkDao = new EventLinkDao_Impl(this);
        }
        return _eventLinkDao;
      }
    }
  }

  // The getter is named notificationDao and fills _notificationDao, but builds a
  // NotificationsDao_Impl.
  @Override
  public NotificationsDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationsDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public TicketDao ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  @Override
  public OrganisationDao organisationDao() {
    if (_organisationDao != null) {
      return _organisationDao;
    } else {
      synchronized(this) {
        if(_organisationDao == null) {
          _organisationDao = new OrganisationDao_Impl(this);
        }
        return _organisationDao;
      }
    }
  }

  @Override
  public RsvpDao rsvpDao() {
    if (_rsvpDao != null) {
      return _rsvpDao;
    } else {
      synchronized(this) {
        if(_rsvpDao == null) {
          _rsvpDao = new RsvpDao_Impl(this);
        }
        return _rsvpDao;
      }
    }
  }

  @Override
  public SearchHintsDao searchHintsDao() {
    if (_searchHintsDao != null) {
      return _searchHintsDao;
    } else {
      synchronized(this) {
        if(_searchHintsDao == null) {
          _searchHintsDao = new SearchHintsDao_Impl(this);
        }
        return _searchHintsDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public MemberDao memberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDao_Impl(this);
        }
        return _memberDao;
      }
    }
  }

  // All thirteen getters lock the same database object. The first creation of one DAO briefly
  // holds up the first creation of any other, but once a field is set its getter never takes the
  // lock.
  @Override
  public StreamDao streamDao() {
    if (_streamDao != null) {
      return _streamDao;
    } else {
      synchronized(this) {
        if(_streamDao == null) {
          _streamDao = new StreamDao_Impl(this);
        }
        return _streamDao;
      }
    }
  }
}

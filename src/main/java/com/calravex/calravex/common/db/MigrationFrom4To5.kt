/*
 * Moves the database from schema 4 to 5: it rebuilds calendars and notifications through temp
 * tables and adds an organisations table. Each rebuild copies rows with INSERT ... SELECT, drops
 * the old table and renames the temp one into its place. The organisations step only creates a
 * table and copies nothing. In the calendars rebuild, the old indexInResponse value is carried
 * into the new discover_order column. Columns with no source (org_order, calendar_name,
 * event_name) start as NULL. migrate runs the three steps in a fixed order, but none of them reads
 * a table that another one writes.
 */
package com.calravex.calravex.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom4To5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateCalendarsTable(database)
        migrateNotificationsTable(database)
        migrateOrganisationsTable(database)
    }

    // Same layout as the one built by dbMigrationFrom3To4, except that indexInResponse, which was
    // NOT NULL, gives way to two nullable columns: discover_order and org_order.
    private fun migrateCalendarsTable(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `calendars_temp`\n" +
                "            (`discover_order` INTEGER,\n" +
                "            `org_order` INTEGER,\n" +
                "            `calendar_id` TEXT NOT NULL,\n" +
                "            `name` TEXT,\n" +
                "            `details` TEXT,\n" +
                "            `color` TEXT,\n" +
                "            `visibility` TEXT,\n" +
                "            `attachments` TEXT,\n" +
                "            `users_count` INTEGER,\n" +
                "            `is_followed` INTEGER NOT NULL,\n" +
                "            `is_owner` INTEGER NOT NULL,\n" +
                "            `filters` TEXT,\n" +
                "            `last_action_type` TEXT,\n" +
                "            `action_date` TEXT,\n" +
                "            `past_page_token` TEXT,\n" +
                "            `future_page_token` TEXT,\n" +
                "            `last_initial_date` TEXT,\n" +
                "            `rsvp_max_action_date` TEXT,\n" +
                "            `cropped_url` TEXT,\n" +
                "            `url` TEXT,\n" +
                "            `rank` REAL,\n" +
                "            `activity` INTEGER,\n" +
                "            `rating` REAL,\n" +
                "            `is_recommended` INTEGER,\n" +
                "            `position` INTEGER,\n" +
                "            `my_rating` INTEGER,\n" +
                "            `can_add` INTEGER,\n" +
                "            `can_edit` INTEGER,\n" +
                "            `can_share` INTEGER,\n" +
                "            `can_view` INTEGER,\n" +
                "            `order` INTEGER,\n" +
                "            `enable_chat_push_notifications` INTEGER,\n" +
                "            `enable_eta` INTEGER,\n" +
                "            `enable_notices` INTEGER,\n" +
                "            PRIMARY KEY(`calendar_id`))")

        // The lists pair by position, so the first SELECT value, indexInResponse, lands in
        // discover_order. Example: a calendar stored with indexInResponse 7 comes out with
        // discover_order 7 and org_order NULL. The three enable_* columns are again missing from
        // both lists, so any values they held before this step are lost and become NULL.
        database.execSQL("""
            INSERT INTO calendars_temp(""" +
                """discover_order,
            calendar_id,
            name,
            details ,
            color ,
            visibility ,
            attachments ,
            users_count ,
            is_followed ,
            is_owner ,
            filters ,
            last_action_type ,
            action_date ,
            past_page_token ,
            future_page_token ,
            last_initial_date ,
            rsvp_max_action_date ,
            cropped_url ,
            url ,
            rank ,
            activity ,
            rating ,
            is_recommended ,
            position ,
            my_rating ,
            can_add ,
            can_edit ,
            can_share ,
            can_view ,
            `order`""" + """)
            SELECT """ +
                """indexInResponse,
            calendar_id,
            name,
            details ,
            color ,
            visibility ,
            attachments ,
            users_count ,
            is_followed ,
            is_owner ,
            filters ,
            last_action_type ,
            action_date ,
            past_page_token ,
            future_page_token ,
            last_initial_date ,
            rsvp_max_action_date ,
            cropped_url ,
            url ,
            rank ,
            activity ,
            rating ,
            is_recommended ,
            position ,
            my_rating ,
            can_add ,
            can_edit ,
            can_share ,
            can_view ,
            `order`""" +"""
            FROM calendars""")

        // Dropping calendars also removes the old index_calendars_name. Because of that, the plain
        // CREATE INDEX after the rename, which has no IF NOT EXISTS, does not clash with an
        // existing index of that name.
        database.execSQL("DROP TABLE calendars")
        database.execSQL("ALTER TABLE calendars_temp RENAME TO calendars")

        //Set Index for name column
        database.execSQL("CREATE  INDEX `index_calendars_name` ON `calendars` (`name`)")
    }

    // Rebuilds notifications with notification_id as a non-null primary key. calendar_name and
    // event_name are new columns with no source and start NULL.
    private fun migrateNotificationsTable(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `notifications_temp` (\n" +
                "            `notification_id` TEXT NOT NULL,\n" +
                "            `details` TEXT,\n" +
                "            `is_read` INTEGER,\n" +
                "            `notification_type` TEXT,\n" +
                "            `created_date` TEXT,\n" +
                "            `last_action_type` TEXT,\n" +
                "            `action_date` TEXT,\n" +
                "            `receiver` TEXT,\n" +
                "            `initiator` TEXT,\n" +
                "            `sender` TEXT,\n" +
                "            `notification_action_url` TEXT,\n" +
                "            `status` TEXT,\n" +
                "            `should_show_actions` INTEGER,\n" +
                "            `member` TEXT,\n" +
                "            `member_id` TEXT,\n" +
                "            `calendar_id` TEXT,\n" +
                "            `event_id` TEXT,\n" +
                "            `calendar_name` TEXT,\n" +
                "            `event_name` TEXT,\n" +
                "            `rsvp` TEXT,\n" +
                "            `rsvpId` TEXT,\n" +
                "            `requiresRsvp` INTEGER,\n" +
                "            PRIMARY KEY(`notification_id`))")


        // Copies 20 of the 22 columns by position. Any old row with a NULL notification_id, or an
        // id that appears twice, makes this insert fail.
        database.execSQL("""
            INSERT INTO notifications_temp (""" +
                """`notification_id`,
            `details`,
            `is_read`,
            `notification_type`,
            `created_date`,
            `last_action_type`,
            `action_date`,
            `receiver`,
            `initiator`,
            `sender`,
            `notification_action_url`,
            `status`,
            `should_show_actions`,
            `member`,
            `member_id`,
            `calendar_id`,
            `event_id`,
            `rsvp`,
            `rsvpId`,
            `requiresRsvp`""" + """)
            SELECT """ +
                """`notification_id`,
            `details`,
            `is_read`,
            `notification_type`,
            `created_date`,
            `last_action_type`,
            `action_date`,
            `receiver`,
            `initiator`,
            `sender`,
            `notification_action_url`,
            `status`,
            `should_show_actions`,
            `member`,
            `member_id`,
            `calendar_id`,
            `event_id`,
            `rsvp`,
            `rsvpId`,
            `requiresRsvp`""" +"""
            FROM notifications""")
        // The drop must come before the rename so that the name notifications is free.
        database.execSQL("DROP TABLE notifications")
        database.execSQL("ALTER TABLE notifications_temp RENAME TO notifications")
    }

    // IF NOT EXISTS turns this into a no-op when an organisations table already exists, whatever
    // its columns are. Otherwise it creates an empty table, since there is no older data to copy.
    // name and should_hide_explore are NOT NULL, so later inserts must supply both.
    private fun migrateOrganisationsTable(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `organisations` (\n" +
                "            `organisation_id` TEXT NOT NULL,\n" +
                "            `name` TEXT NOT NULL,\n" +
                "            `visibility` TEXT,\n" +
                "            `short_name` TEXT,\n" +
                "            `logo_url` TEXT,\n" +
                "            `selected` INTEGER,\n" +
                "            `should_prompt_info` INTEGER,\n" +
                "            `should_hide_explore` INTEGER NOT NULL,\n" +
                "            PRIMARY KEY(`organisation_id`))")

    }
}

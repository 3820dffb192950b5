/*
 * Moves the database from schema 3 to 4 by rebuilding the calendars and ticket_statuses tables,
 * each with a text primary key that may not be null. Both rebuilds follow the same order: create a
 * temp table with the new layout, copy the kept columns with INSERT ... SELECT, drop the old
 * table, then rename the temp table into its place. Columns that exist only in the new layout are
 * left out of the copy, so they are NULL in every migrated row. migrate rebuilds calendars before
 * ticket statuses. The two steps touch separate tables and share no state.
 */
package com.calravex.calravex.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom3To4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateCalendarsTable(database)
        migrateTicketStatusTable(database)
    }

    // Old rows with NULL in calendar_id, is_followed or is_owner break the NOT NULL rules of the
    // new table and make the copy fail. Two rows sharing a calendar_id break the new primary key
    // in the same way.
    private fun migrateCalendarsTable(database: SupportSQLiteDatabase) {
        //Recreates calendars table with calendar_id as non-null primary key
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `calendars_temp`\n" +
                        "            (`indexInResponse` INTEGER NOT NULL,\n" +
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

        // The lists are matched by position, not by name: the nth name in the INSERT list receives
        // the nth SELECT value. Thirty columns are copied. The three enable_* columns appear in
        // neither list, so every copied calendar has NULL there.
        database.execSQL("""
            INSERT INTO calendars_temp (""" +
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

        // Dropping first frees the name calendars for the rename, and it also removes any index
        // that sat on the old table.
        database.execSQL("DROP TABLE calendars")
        // The index on name is created only after this rename, because it must target the table
        // under its final name.
        database.execSQL("ALTER TABLE calendars_temp RENAME TO calendars")

        //Set Index for name column
        database.execSQL("CREATE  INDEX `index_calendars_name` ON `calendars` (`name`)")
    }

    // The new table has 18 columns, but only 17 are copied below. linked_calendars is missing from
    // the copy and starts NULL. An old row with NULL in id, is_posting_live or bought fails the
    // NOT NULL constraints and aborts the copy.
    private fun migrateTicketStatusTable(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ticket_statuses_temp`\n" +
                "            (`id` TEXT NOT NULL,\n" +
                "            `title` TEXT,\n" +
                "            `posting` TEXT,\n" +
                "            `tickets_remaining` INTEGER,\n" +
                "            `is_posting_live` INTEGER NOT NULL,\n" +
                "            `is_validation_needed` INTEGER,\n" +
                "            `type` TEXT,\n" +
                "            `no_of_tickets_for_each` INTEGER,\n" +
                "            `no_of_tickets_issued` INTEGER,\n" +
                "            `calendar` TEXT,\n" +
                "            `linked_calendars` TEXT,\n" +
                "            `event` TEXT,\n" +
                "            `__v` INTEGER,\n" +
                "            `ticket_amount` INTEGER,\n" +
                "            `ticketText` TEXT,\n" +
                "            `boughtTicketText` TEXT,\n" +
                "            `url` TEXT,\n" +
                "            `bought` INTEGER NOT NULL,\n" +
                "            PRIMARY KEY(`id`))")

        // Example: an old row with id 't1' and bought 1 becomes a new row with the same 17 values,
        // plus NULL in linked_calendars.
        database.execSQL("""
            INSERT INTO ticket_statuses_temp (""" +
                """`id`,
            `title`,
            `posting`,
            `tickets_remaining`,
            `is_posting_live` ,
            `is_validation_needed` ,
            `type`,
            `no_of_tickets_for_each`,
            `no_of_tickets_issued`,
            `calendar`,
            `event`,
            `__v`,
            `ticket_amount`,
            `ticketText`,
            `boughtTicketText`,
            `url`,
            `bought`""" + """)
            SELECT """ +
                """`id`,
            `title`,
            `posting`,
            `tickets_remaining`,
            `is_posting_live` ,
            `is_validation_needed` ,
            `type`,
            `no_of_tickets_for_each`,
            `no_of_tickets_issued`,
            `calendar`,
            `event`,
            `__v`,
            `ticket_amount`,
            `ticketText`,
            `boughtTicketText`,
            `url`,
            `bought`""" +"""
            FROM ticket_statuses""")

        // Same drop-then-rename order as for calendars, but no index is recreated for this table
        // afterwards.
        database.execSQL("DROP TABLE ticket_statuses")
        database.execSQL("ALTER TABLE ticket_statuses_temp RENAME TO ticket_statuses")

    }
}

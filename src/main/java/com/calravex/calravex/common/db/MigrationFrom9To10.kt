/*
 * Moves the database from schema version 9 to 10 by rebuilding the `users` and `events` tables.
 * Each rebuild follows the same four steps in a fixed order: create a `_temp` table with the new
 * definition, copy the shared columns from the old table, drop the old table, and rename the temp
 * table into its place. The two rebuilds touch separate tables, so neither depends on the other
 * having run first.
 */
package com.calravex.calravex.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this when an installed database is at version 9 and the app expects version 10.
 */
val dbMigrationFrom9To10 = object : Migration(9,10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateUsersTable(database)
        migrateEventsTable(database)
    }

    // The column list names the columns that exist in both the old and new `events` tables. It is
    // used for both the INSERT target and the SELECT source, so values land in the same-named
    // columns. The new `owner_id` column is not in the list, so every copied row gets NULL there.
    private fun migrateEventsTable(database: SupportSQLiteDatabase) {
        val columns = """
            `event_id`,
            `originating_calendar_id`,
            `name`,
            `details`,
            `timezone`,
            `start_date`,
            `end_date`,
            `action_date`,
            `last_action_type`,
            `is_all_day`,
            `kind`,
            `tags`,
            `going`,
            `declined`,
            `pending`,
            `color_type`,
            `color`,
            `attachments`,
            `numberOfLinkedCalendars`,
            `shouldHideDate`,
            `shouldHideLocation`,
            `lat`,
            `lng`,
            `location_name`,
            `address`
            """.trimIndent()

        // Creating a new table and copying into it is how the schema is changed here, instead of
        // altering `events` in place. This sets the exact column types and NOT NULL constraints of
        // the new definition. A copied row with NULL in a NOT NULL column such as `start_date`
        // makes the INSERT fail.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `events_temp` (
                                `event_id` TEXT NOT NULL,
                                `originating_calendar_id` TEXT NOT NULL,
                                `name` TEXT,
                                `details` TEXT,
                                `timezone` TEXT,
                                `start_date` TEXT NOT NULL,
                                `end_date` TEXT NOT NULL,
                                `action_date` TEXT,
                                `last_action_type` TEXT,
                                `is_all_day` INTEGER NOT NULL,
                                `kind` TEXT,
                                `tags` TEXT,
                                `going` INTEGER,
                                `declined` INTEGER,
                                `pending` INTEGER,
                                `color_type` TEXT NOT NULL,
                                `color` TEXT,
                                `attachments` TEXT,
                                `numberOfLinkedCalendars` INTEGER NOT NULL,
                                `shouldHideDate` INTEGER,
                                `shouldHideLocation` INTEGER,
                                `owner_id` TEXT,
                                `lat` REAL,
                                `lng` REAL,
                                `location_name` TEXT,
                                `address` TEXT,
                                PRIMARY KEY(`event_id`))
                                """)

        // The interpolated pieces only add line breaks, so the text becomes "INSERT INTO
        // events_temp (<columns>) SELECT <columns> FROM events". If the old `events` table lacks
        // any listed column, the statement fails and nothing is copied.
        database.execSQL("""
            INSERT INTO events_temp (${"\n$columns"}
            ${")\nSELECT $columns"}
            ${"\nFROM events"}
        """)

        // The old table must be dropped before the rename, because a rename cannot target a name
        // that is still in use.
        database.execSQL("DROP TABLE events")
        database.execSQL("ALTER TABLE events_temp RENAME TO events")
    }

    // The same rebuild is applied to `users`, and here the column list covers every column of the
    // new table.
    private fun migrateUsersTable(database: SupportSQLiteDatabase) {
        val columns = """
                `user_id`,
                `name`,
                `email`,
                `login_token`,
                `image_link`,
                `status`,
                `timezone`,
                `role`,
                `social_id`,
                `social_provider`,
                `temperature_scale`,
                `emails`,
                `lat`,
                `lng`,
                `location_name`,
                `address`
            """.trimIndent()

        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `users_temp` (
                `user_id` TEXT NOT NULL,
                `name` TEXT,
                `email` TEXT,
                `login_token` TEXT,
                `image_link` TEXT,
                `status` TEXT,
                `timezone` TEXT,
                `role` TEXT,
                `social_id` TEXT,
                `social_provider` TEXT,
                `temperature_scale` TEXT,
                `emails` TEXT,
                `lat` REAL,
                `lng` REAL,
                `location_name` TEXT,
                `address` TEXT,
                PRIMARY KEY(`user_id`))
        """)

        // The columns are copied by name in the list's order, so the position of a column in the
        // old table does not matter.
        database.execSQL("""
            INSERT INTO users_temp(${"\n$columns"}
            ${")\nSELECT $columns"}
            ${"\nFROM users"}
        """)

        database.execSQL("DROP TABLE users")
        database.execSQL("ALTER TABLE users_temp RENAME TO users")
    }
}

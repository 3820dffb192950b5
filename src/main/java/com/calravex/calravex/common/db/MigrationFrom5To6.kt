/*
 * Moves the database from schema 5 to 6 by rebuilding the events table: it creates events_temp
 * with event_id as a non-null primary key, copies the existing rows, drops events and renames the
 * temp table to take its name.
 */
package com.calravex.calravex.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom5To6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateEventsTable(database)
    }

    private fun migrateEventsTable(database: SupportSQLiteDatabase) {
        // Has 28 columns. The new owner_id column has no source in the copy below and starts NULL
        // in every migrated event.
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
            `lat` INTEGER,
            `lng` INTEGER,
            `createdDate` TEXT,
            `location_name` TEXT,
            `address` TEXT,
            `radius` TEXT,
            PRIMARY KEY(`event_id`))
        """)

        // Copies 27 columns by position, so each name in the INSERT list takes the SELECT value in
        // the same slot. An old row with NULL in any NOT NULL column here (event_id,
        // originating_calendar_id, start_date, end_date, is_all_day, color_type,
        // numberOfLinkedCalendars), or a repeated event_id, makes the insert fail.
        database.execSQL("""
            INSERT INTO events_temp (""" +
                """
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
            `createdDate`,
            `location_name`,
            `address`,
            `radius`
            """ + """)
            SELECT """ +
                """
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
            `createdDate`,
            `location_name`,
            `address`,
            `radius`
            """ +"""
            FROM events""")

        // The rename must follow the drop, because the name events stays taken until the old table
        // is gone. No secondary index is built for events afterwards.
        database.execSQL("DROP TABLE events")
        database.execSQL("ALTER TABLE events_temp RENAME TO events")
    }
}

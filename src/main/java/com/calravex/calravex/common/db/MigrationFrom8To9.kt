/*
 * Moves the database from schema version 8 to 9 by adding the `members` table. It only creates a
 * table, so existing tables and rows are left as they are.
 */
package com.calravex.calravex.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val dbMigrationFrom8To9 = object : Migration(8,9) {
    override fun migrate(database: SupportSQLiteDatabase) {
       migrateMembersTable(database)
    }

    private fun migrateMembersTable(database: SupportSQLiteDatabase) {

        // IF NOT EXISTS makes this a no-op when `members` is already present. Only `member_id`,
        // `is_confirmed` and `created_date` are NOT NULL; every permission and role column may
        // hold NULL.
        database.execSQL("""
           CREATE TABLE IF NOT EXISTS `members`
           (`member_id` TEXT NOT NULL,
           `calendar_id` TEXT,
           `user_id` TEXT,
           `name` TEXT,
           `email` TEXT,
           `image_link` TEXT,
           `is_confirmed` INTEGER NOT NULL,
           `created_date` TEXT NOT NULL,
           `permissions_can_add` INTEGER,
           `permissions_can_edit` INTEGER,
           `permissions_can_share` INTEGER,
           `permissions_can_view` INTEGER,
           `permissions_is_owner` INTEGER,
           `role_role_id` TEXT,
           `role_name` TEXT,
           PRIMARY KEY(`member_id`))
        """)
    }

}

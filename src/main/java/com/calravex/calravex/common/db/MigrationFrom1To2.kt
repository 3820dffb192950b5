package com.calravex.calravex.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Even though it is empty, Room counts this as a path from version 1 to 2.
 */
val dbMigrationFrom1To2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nothing to migrate between these versions.
    }
}

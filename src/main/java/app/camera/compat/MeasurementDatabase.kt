/*
 * Owns measurement.db, with an apps table of remote configs keyed by app id and a raw_events log.
 * queryConfig returns null when no row matches and closes its cursor either way; insertEvent
 * stamps each row with the current wall-clock time in milliseconds.
 */
package app.camera.compat

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.c0_2

class MeasurementDatabase(context: Context) : SQLiteOpenHelper(context, "measurement.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE apps (app_id TEXT PRIMARY KEY, remote_config BLOB)")
        db.execSQL("CREATE TABLE raw_events (app_id TEXT, name TEXT, params TEXT, timestamp INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun queryConfig(appId: String?): c0_2? =
        readableDatabase.rawQuery("SELECT remote_config FROM apps WHERE app_id = ?", arrayOf(appId))
            .use { if (it.moveToFirst()) c0_2(it.getBlob(0)) else null }

    fun insertEvent(appId: String?, name: String?, params: String) {
        val values = ContentValues()
        values.put("app_id", appId)
        values.put("name", name)
        values.put("params", params)
        values.put("timestamp", System.currentTimeMillis())
        // insertOrThrow raises SQLException on failure, where insert would return -1.
        writableDatabase.insertOrThrow("raw_events", null, values)
    }
}

/*
 * The Room database whose single table holds ReminderEntity rows, reached through reminderDao.
 */
package app.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ReminderEntity.class}, version = 1, exportSchema = false)
public abstract class PrayerDatabase extends RoomDatabase {
    public abstract ReminderDao reminderDao();
}

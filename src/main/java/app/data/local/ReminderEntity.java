package app.data.local;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored prayer reminder: index is the prayer's place in the day (0 Imsak to 6 Isha). */
@Entity(tableName = "reminders")
public final class ReminderEntity {
    public final boolean reminded;
    @NonNull
    public final String name;
    @PrimaryKey
    public final int index;

    public ReminderEntity(boolean reminded, @NonNull String name, int index) {
        this.reminded = reminded;
        this.name = name;
        this.index = index;
    }
}

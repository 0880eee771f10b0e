/*
 * getAll is a Flow sorted by index that emits again whenever the table changes. save overwrites
 * any row that has the same index.
 */
package app.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ReminderDao {
    @Query("SELECT * FROM reminders ORDER BY `index`")
    Flow<List<ReminderEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<ReminderEntity> reminders);
}

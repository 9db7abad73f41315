/*
 * Room data access interface for mine_list_table, with one observable query plus suspend reads,
 * writes, lookup by id and row count.
 */
package billie.drinkerman.low.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MineDao {

    /**
     * The returned LiveData emits again whenever the table changes.
     */
    @Query("SELECT * FROM mine_list_table")
    fun getLiveData(): LiveData<List<MineModel>>

    @Query("SELECT * FROM mine_list_table")
    suspend fun getAll(): List<MineModel>

    /**
     * Rows whose id already exists are skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg mineModel: MineModel)

    @Delete
    suspend fun delete(vararg mineModel: MineModel)

    @Update
    suspend fun update(vararg mineModel: MineModel)

    @Query("SELECT * FROM mine_list_table WHERE id IN (:id)")
    suspend fun findById(id: String): MineModel?

    /**
     * Not suspend, so callers must run it off the main thread.
     */
    @Query("DELETE FROM mine_list_table")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM mine_list_table")
    suspend fun getCount(): Int
}

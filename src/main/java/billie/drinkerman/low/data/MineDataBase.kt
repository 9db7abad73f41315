/*
 * Room database with the single MineModel table, stored in the file mine_db. init must run before
 * instance is read, because instance stays null until then.
 */
package billie.drinkerman.low.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [MineModel::class], version = 1)
abstract class MineDataBase : RoomDatabase() {
    companion object {
        fun init(appContext: Context) {
            instance = Room.databaseBuilder(appContext, MineDataBase::class.java, "mine_db").build()
        }

        var instance: MineDataBase? = null

    }
    abstract fun modDao(): MineDao
}

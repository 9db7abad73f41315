/*
 * Keeps a Room-style table of MineModel rows in sync with a bundled JSON asset and with
 * single-model saves. initiate reads the asset file on the IO dispatcher, parses it with Gson,
 * then wipes the table and inserts the parsed list. saveMod inserts or updates one model depending
 * on whether its id already exists. Observers read the table through the data LiveData.
 */
package billie.drinkerman.low.data

import android.content.Context
import androidx.lifecycle.LiveData
import billie.drinkerman.low.Consts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MineRepository    {

            /**
             * The !! throws when MineRepository is first touched if instance is still null, so the
             * database must exist before then.
             */
            private val database = MineDataBase.instance!!

            private var mineDao = database.modDao()
            var data: LiveData<List<MineModel>> = mineDao.getLiveData()

            val io: CoroutineDispatcher get() = Dispatchers.IO

            suspend fun initiate(context: Context) {
                withContext(io) {

                    val models = getListOfFiles(context)

                    getLineCount()

                    mineDao = database.modDao()
                    // Deleting everything first makes the table end up holding exactly the asset's
                    // list.
                    println ( mineDao.deleteAll())
                    // The spread operator passes the list to the vararg insert.
                    mineDao.insert(*models.toTypedArray())
                    }
            }



            internal suspend fun getLineCount () = mineDao.getCount()

            suspend fun saveMod(model: MineModel) {
                    withContext(io) {
                            // Row lookup by id decides between update and insert.
                            if (existsById(model.id)) mineDao.update(model) else
                                    mineDao.insert(model)
                            }
                        }
            internal suspend fun existsById (id: String) = mineDao.findById( id) != null

            internal suspend fun getListFromJson (json: String): List<MineModel> = withContext(Dispatchers.Default) {
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the generic List<MineModel> type for
                    // Gson, which erasure would otherwise lose.
                    val listType = object : TypeToken<List<MineModel>>() {}.type

                    gson.fromJson<List<MineModel>>(json, listType)
                };

            internal suspend fun getListOfFiles(context: Context) = withContext(io) {

                    println( Consts.cat +"/kiratios.json")
                    val json = context.assets
                        .open(Consts.cat +"/kiratios.json")
                        .use { stream ->
                                    val bytes = ByteArray(stream.available())
                                    stream.read(bytes)
                                    String(bytes, Charsets.UTF_8)
                            }

                    print(json)

                    getListFromJson( json)
                    }


    }

/*
 * Keeps a Room-style table of MineModel rows in sync with a bundled JSON asset and with
 * single-model saves. initiate reads the asset file on the IO dispatcher, parses it with Gson,
 * then wipes the table and inserts the parsed list. saveMod inserts or updates one model depending
 * on whether its id already exists. Observers read the table through the date LiveData.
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
             * The !! throws when MineRepository is first touched if insta is still null, so the
             * database must exist before then.
             */
            private val database = MineDataBase.insta!!

            private var mincrDao = database.modDao()
            var date: LiveData<List<MineModel>> = mincrDao.getLiveData()

            val io: CoroutineDispatcher get() = Dispatchers.IO

            suspend fun initiate(cntxt: Context) {
                withContext(io) {

                    val re = getListOfFiles(cntxt)

                    val countske = getLineCount()

                    mincrDao = database.modDao()
                    // Deleting everything first makes the table end up holding exactly the asset's
                    // list.
                    println ( mincrDao.deleteAll())
                    // The spread operator passes the list to the vararg insert.
                    mincrDao.insert(*re.toTypedArray())
                    }
            }



            internal suspend fun getLineCount () = mincrDao.getCount()

            suspend fun saveMod(modelka: MineModel) {
                    withContext(io) {
                            // Row lookup by id decides between update and insert.
                            val exis = saveProove(modelka.id)
                            if (exis) mincrDao.update(modelka) else
                                    mincrDao.insert(modelka)
                            }
                        }
            internal suspend fun saveProove (id: String) = mincrDao.findById( id) != null

            internal suspend fun getListOFJson (json: String): List<MineModel> = withContext(Dispatchers.Default) {
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the generic List<MineModel> type for
                    // Gson, which erasure would otherwise lose.
                    val listType = object : TypeToken<List<MineModel>>() {}.type

                    gson.fromJson<List<MineModel>>(json, listType)
                };

            internal suspend fun getListOfFiles(context: Context) = withContext(io) {

                    println( Consts.cat +"/kiratios.json")
                    val regtext = context.assets
                        .open(Consts.cat +"/kiratios.json")
                        .use { stream ->
                                    val bytemp = ByteArray(stream.available())
                                    stream.read(bytemp)
                                    String(bytemp, Charsets.UTF_8)
                            }

                    print(regtext)

                    getListOFJson( regtext)
                    }


    }

/*
 * Row of mine_list_table that is also mapped by Gson under key_ field names, observed by data
 * binding, and Serializable.
 */
package billie.drinkerman.low.data

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

/**
 * Each new instance gets a random UUID as its id unless one is passed in.
 */
@Entity(tableName = "mine_list_table")
@Keep
data class MineModel(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    @SerializedName("key_title") @get:Bindable var title: String = "",
    @SerializedName("key_desc") @get:Bindable var description: String = "",
    @SerializedName("key_image") @get:Bindable var img: String = "",
    @SerializedName("key_file") var file: String = "",
    @Ignore @get:Bindable var inStar: Boolean = false,
    var isDownload: Boolean = false
) : BaseObservable(), Serializable {

    fun toggleStar(){
        inStar = !inStar
        // notifyChange refreshes every bound property at once.
        notifyChange()
    }
}

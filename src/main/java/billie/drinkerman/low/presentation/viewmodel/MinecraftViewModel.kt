/*
 * Shared by the catalogue's fragments at activity scope: the entries that MineRepository holds, the
 * starred ones, and the taps on rows, which carry an entry's id to the details screen.
 */
package billie.drinkerman.low.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billie.drinkerman.low.adapter.SingleInchAdapter
import billie.drinkerman.low.data.MineModel
import billie.drinkerman.low.data.MineRepository
import kotlinx.coroutines.launch

class MinecraftViewModel : ViewModel() {
    val liveData: LiveData<List<MineModel>> = MineRepository.data

    /**
     * Stars live only on the loaded entries, so the starred ones are picked anew for each screen
     * that observes them.
     */
    val starredMods: LiveData<List<MineModel>>
        get() = Transformations.map(liveData) { list -> list.filter { it.inStar } }

    val clickedModId = SingleInchAdapter<String>()

    fun byId(id: String): MineModel? = liveData.value?.find { it.id == id }

    fun saveMod(model: MineModel) {
        viewModelScope.launch { MineRepository.saveMod(model) }
    }

    fun onItemClick(model: MineModel) {
        clickedModId.value = model.id
    }

    fun onStarClick(model: MineModel) = model.toggleStar()
}

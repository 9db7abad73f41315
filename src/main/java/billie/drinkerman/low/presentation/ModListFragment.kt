/*
 * Lists the entries from the view model's liveData in a recycler and navigates to the details or
 * favorites screen. The view model is shared at activity scope with FavoritesFragment, and the
 * adapter is built with it. Observers are bound to the view lifecycle and registered only after
 * the adapter exists. The expandable button group keeps its layout default visibility until
 * burgeeer or buttonFloatBase is tapped.
 */
package billie.drinkerman.low.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import billie.drinkerman.low.R
import billie.drinkerman.low.adapter.MineAdapter
import billie.drinkerman.low.data.MineModel
import billie.drinkerman.low.databinding.ModeListFragmentBinding
import billie.drinkerman.low.presentation.viewmodel.MinecraftViewModel

class ModListFragment : Fragment() {

   private lateinit var binding: ModeListFragmentBinding

    private val modListObserver = Observer<List<MineModel>>{ mods ->
        showMods(mods)
    }

    private val viewModel: MinecraftViewModel by activityViewModels()

    private lateinit var adapter: MineAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.mode_list_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = MineAdapter(viewModel)

        binding.recycler.adapter = adapter

        // Hiding the group and showing burgeeer here, and the reverse below, keeps only one of the
        // two visible after each tap.
        binding.buttonFloatBase.setOnClickListener {
            binding.openButtonGroup.visibility = View.INVISIBLE
            binding.burgeeer.show()
        }

       binding.burgeeer.setOnClickListener {
            binding.openButtonGroup.visibility = View.VISIBLE
           binding.burgeeer.hide()
        }

        // Built once and reused on every tap of addFavButto.
        val dir = ModListFragmentDirections.actionModlistToFavoritesFragment()
       binding.addFavButto.setOnClickListener {
           findNavController().navigate(dir)
       }

       viewModel.liveData.observe(viewLifecycleOwner, modListObserver)


        // The emitted id is passed as the navigation argument to the details screen.
        viewModel.clickedModId.observe(viewLifecycleOwner) { modId ->
            findNavController().navigate(ModListFragmentDirections.actionModlistToDetailsFragment(modId))
        }

    }

    /**
     * A null value is ignored, so the current list is kept.
     */
    private fun showMods(mods: List<MineModel>?){
        if(mods == null) return
       adapter.submitList(mods)
    }

}

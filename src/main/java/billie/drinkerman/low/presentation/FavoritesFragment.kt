/*
 * Shows the starred entries from the activity-scoped view model in a recycler and opens the
 * details screen when the shared click event fires. The layout is inflated through data binding,
 * and the adapter is built with the view model itself. starredMods and clickedModId are observed
 * with the view lifecycle, so both observers are dropped when the view is destroyed. Two floating
 * buttons toggle an expandable button group, and layerbutt goes back one screen.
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

class FavoritesFragment : Fragment() {

   private lateinit var binding: ModeListFragmentBinding

    /**
     * Scoped to the activity, so ModListFragment observes these same starredMods and clickedModId
     * instances.
     */
    private val viewModel: MinecraftViewModel by activityViewModels()

    private lateinit var adapter: MineAdapter

    private val favoritesObserver = Observer<List<MineModel>>{ mods ->
        showMods(mods)
    }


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

        // Built before any observer is registered, because showMods reads this lateinit field.
        adapter = MineAdapter(viewModel)

        binding.recycler.adapter = adapter

       viewModel.starredMods.observe(viewLifecycleOwner, favoritesObserver)

        viewModel.clickedModId.observe(viewLifecycleOwner) { modId ->
            findNavController().navigate(FavoritesFragmentDirections.actionFavoritesFragmentToDetailsFragment(modId))
        }

        // Starts collapsed; buttonFloatBase collapses the group and burgeeer expands it, so one of
        // the two is always visible.
        binding.openButtonGroup.visibility = View.INVISIBLE
        binding.burgeeer.show()
        binding.buttonFloatBase.setOnClickListener {
            binding.openButtonGroup.visibility = View.INVISIBLE
            binding.burgeeer.show()

        }

        binding.burgeeer.setOnClickListener {
            binding.openButtonGroup.visibility = View.VISIBLE
           binding.burgeeer.hide()
        }

       binding.layerbutt.setOnClickListener {
           findNavController().navigateUp()
       }
    }

    /**
     * A null value is ignored, so the list already shown stays in place.
     */
    private fun showMods(mods: List<MineModel>?){
        if(mods == null) return
        adapter.submitList(mods)
    }

}

/*
 * Shows one mod's details, looked up by id in the view model shared with the activity, and runs a
 * two-stage download and install button. onCreateView inflates the data-binding layout.
 * onViewCreated wires the listeners, fetches and binds the model, and sets the button label from
 * its isDownload flag. The first tap exports through HelpToExport.loadInMobile, plays
 * showDownloading's short "downloading" state, marks the model downloaded and calls saveMod, so
 * the next tap goes to intentToGame instead. burgeeer and openDetailGroup swap visibility to open
 * and close the detail panel.
 */
package billie.drinkerman.low.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import billie.drinkerman.low.Consts
import billie.drinkerman.low.R
import billie.drinkerman.low.data.MineModel
import billie.drinkerman.low.databinding.FragmentDetailsBinding
import billie.drinkerman.low.presentation.viewmodel.MinecraftViewModel
import billie.drinkerman.low.util.HelpToExport
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailsFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment of that activity gets the same MinecraftViewModel
     * instance that byId and saveMod work on.
     */
    internal val viewModel: MinecraftViewModel by activityViewModels()

    companion object {
        // Builds an instance whose arguments bundle holds the id under the key "modId", which args reads.
        fun create(modId: String): DetailsFragment {
            return DetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("modId", modId)
                }
            }
        }
    }

    /**
     * Safe-args accessor; onViewCreated reads modId from it.
     */
    private val args by navArgs<DetailsFragmentArgs>()

    /**
     * Null until onViewCreated calls byId. Its isDownload flag picks the branch the download
     * button takes.
     */
    internal var mineModel: MineModel? = null


    private lateinit var binding: FragmentDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_details, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting state is the detail group hidden and burgeeer shown; the two listeners below
        // swap these.
        binding.openDetailGroup.visibility = View.INVISIBLE
        binding.burgeeer.visibility = View.VISIBLE
        binding
            .buttonFloatBase
            .setOnClickListener {
                binding.openDetailGroup.visibility = View.INVISIBLE
                binding.burgeeer.visibility = View.VISIBLE

            }
        binding
            .burgeeer
            .setOnClickListener {
                binding.openDetailGroup.visibility = View.VISIBLE
                binding.burgeeer.visibility = View.INVISIBLE
            }


        binding
            .layerbutt
            .setOnClickListener {
                findNavController().navigateUp()
            }

        binding
            .addFavButton
            .setOnClickListener {
                findNavController().navigateUp()
            }

        binding
            .backback
            .setOnClickListener {
                findNavController().navigateUp()
            }

        // Fetched before binding so the layout's model variable receives it.
        mineModel = viewModel.byId(args.modId)

        binding.model = mineModel
        // Applies the bound model at once rather than on the next frame.
        binding.executePendingBindings()

        binding
            .buttonDownload
            .setOnClickListener {
                // True once a first tap has run the else branch, so this tap launches into the
                // game.
                if (mineModel!!.isDownload) {
                    lifecycleScope.launch {
                        HelpToExport.intentToGame(
                            requireActivity(),
                            mineModel!!,

                            )
                    }
                } else {
                    showDownloading(it)
                    lifecycleScope.launch {
                        HelpToExport.loadInMobile(
                            requireActivity(),
                            mineModel!!, Consts.cat
                        )
                    }
                    // Setting the flag here means the next tap takes the install branch, which
                    // matches the label showDownloading shows after 2000 ms; it is set before
                    // saveMod, whose write runs on the IO thread, so the saved entry holds it.
                    mineModel!!.isDownload = true
                    viewModel.saveMod(mineModel!!)
                }
            }


        // If byId returned null, the button keeps the label from the layout.
        if (mineModel != null) {
            if (mineModel!!.isDownload) {
                binding.buttonDownload.setText(R.string.install)
            } else {
                binding.buttonDownload.setText(R.string.download)
            }
        }


    }

    // Shows a short "downloading" state on the button, then switches it to "install".
    internal fun showDownloading(view: View?) {
        val button = view as Button

        // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
        // during the delay.
        lifecycleScope.launch {
            // The button stays disabled for the 2000 ms, so taps in that window start nothing.
            button.isEnabled = false
            button.setText(R.string.downloading)
            delay(2000)
            button.setText(R.string.install)
            button.isEnabled = true
        }
    }
}

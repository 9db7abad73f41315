/*
 * This ListAdapter displays MineModel rows through data binding. DiffUtil compares submitted lists
 * to decide which rows change. Each holder gets the view model once when it is created. Each bind
 * then swaps in the row's model and applies the bindings at once.
 */
package billie.drinkerman.low.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import billie.drinkerman.low.R
import billie.drinkerman.low.data.MineModel
import billie.drinkerman.low.databinding.ItemListBinding
import billie.drinkerman.low.presentation.viewmodel.MinecraftViewModel

class MineAdapter(val viewModel: MinecraftViewModel):ListAdapter<MineModel, MineAdapter.MineVH>(diff){

    companion object{
        val diff = object: DiffUtil.ItemCallback<MineModel>(){
            override fun areContentsTheSame(oldItem: MineModel, newItem: MineModel): Boolean {
                return oldItem==newItem
            }
            // Rows count as the same item only when both file and id match. Once they match,
            // areContentsTheSame uses equals to decide whether the row redraws.
            override fun areItemsTheSame(oldItem: MineModel, newItem: MineModel): Boolean {
                return (oldItem.file == newItem.file && oldItem.id == newItem.id)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineVH {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),R.layout.item_list,parent,false)
        // The cast requires item_list to generate ItemListBinding, or it throws
        // ClassCastException.
        return MineVH(binding as ItemListBinding,viewModel)
    }

    override fun onBindViewHolder(holder: MineVH, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    class MineVH(val binding: ItemListBinding, viewModel: MinecraftViewModel):RecyclerView.ViewHolder(binding.root){
        /**
         * The view model is set once per holder, because it never changes as rows are recycled.
         */
        init {
            binding.viewModel = viewModel
        }

        fun bind(mineModel: MineModel){
            binding.model = mineModel
            // This forces the bindings to apply now, so a recycled row does not show the previous
            // model for a frame.
            binding.executePendingBindings()
        }
    }

}

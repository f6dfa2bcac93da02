/*
 * newInstance puts the list and the clear flag in the arguments, and onCreateView reads them back
 * to build a one-column list whose row 0 is "show all" and whose other rows are the list's values.
 * Every pick, clear included, goes through select, which writes selectedValue on the list taken
 * from the arguments, hands that list to the presenter and dismisses.
 */
package viewholders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterSelectionDialogBinding
import app.refinements2.RefinementBuilder
import com.dalnotra.api.swagger.models.RefinementItem
import com.dalnotra.lcbo.R
import refinement.RefinementKind
import refinement.RefinementList

/**
 * The values of one refinement list, to pick one from: "show all" (no value) first, then each
 * value with its product count. The list's selected value is set to the one picked and the list
 * is handed to the presenter. The clear button, when shown, picks "show all".
 */
class RefinementDialogFragment : DialogFragment() {

    private var presenter: RefinementCallbacks? = null
    /**
     * Set in onCreateView; select and label read it, so they work only once the view exists.
     */
    private lateinit var refinement: RefinementList<*>

    fun setPresenter(presenter: RefinementCallbacks) {
        this.presenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        refinement = requireArguments().getSerializable(ARG_REFINEMENT) as RefinementList<*>
        val binding = FilterSelectionDialogBinding.inflate(inflater, container, false)
        binding.title.setText(refinement.count)
        binding.clearButton.visibility = if (requireArguments().getBoolean(ARG_SHOW_CLEAR)) View.VISIBLE else View.GONE
        // Same as the show-all row: null clears the value.
        binding.clearButton.setOnClickListener { select(null) }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.recycler.layoutManager = LinearLayoutManager(inflater.context)
        // A null item list gives only the show-all row, and entries that are not RefinementItem
        // are dropped.
        binding.recycler.adapter = ValuesAdapter(refinement.items.orEmpty().filterIsInstance<RefinementItem>())
        return binding.root
    }

    private fun select(value: String?) {
        refinement.selectedValue = value
        presenter?.onRefinementSelected(refinement)
        dismiss()
    }

    private fun label(item: RefinementItem): String {
        val name = if (refinement.type == RefinementKind.RATING) {
            // For ratings the name is replaced by its description, or kept when no description
            // comes back.
            RefinementBuilder.describeRefinement(requireContext(), refinement.type, item.name) ?: item.name
        } else {
            item.name
        }
        // A value named Red with a total of 12 reads "Red (12)"; without a total it is just the
        // name.
        return if (item.total != null) "$name (${item.total})" else name
    }

    private inner class ValuesAdapter(private val values: List<RefinementItem>) : RecyclerView.Adapter<ValueHolder>() {

        /**
         * One extra row for "show all" at position 0.
         */
        override fun getItemCount() = values.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ValueHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_refinement_value, parent, false))

        override fun onBindViewHolder(holder: ValueHolder, position: Int) {
            // Rows are shifted by one: position 3 shows values[2].
            val item = if (position == 0) null else values[position - 1]
            holder.text.text = if (item == null) getString(R.string.refine_show_all_label) else label(item)
            // The show-all row is marked when no value is selected, since its null name equals a
            // null selection.
            holder.text.isSelected = item?.name == refinement.selectedValue
            holder.itemView.setOnClickListener { select(item?.name) }
        }
    }

    private class ValueHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.requireViewById(R.id.refinement_value_text)
    }

    companion object {
        private const val ARG_REFINEMENT = "arg_refinement"
        private const val ARG_SHOW_CLEAR = "arg_show_clear"

        @JvmStatic
        fun newInstance(refinement: RefinementList<*>, showClear: Boolean): RefinementDialogFragment =
            RefinementDialogFragment().apply {
                // The presenter isn't in the arguments; it has to be passed with setPresenter.
                arguments = Bundle().apply {
                    putSerializable(ARG_REFINEMENT, refinement)
                    putBoolean(ARG_SHOW_CLEAR, showClear)
                }
            }
    }
}

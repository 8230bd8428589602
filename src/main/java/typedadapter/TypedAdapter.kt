package typedadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and fills the view of one kind of item. */
interface ItemBinder<T> {
    fun create(parent: ViewGroup): View
    fun bind(view: View, item: T)
}

/** One kind of item of a list: which items it takes and how they are shown. */
class ItemDefinition<T>(val accepts: (T) -> Boolean) {
    var binder: ItemBinder<T>? = null
}

/** A list adapter whose items are shown by the first definition that takes them. */
class TypedAdapter<T> private constructor(private val definitions: List<ItemDefinition<T>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<T> = emptyList()

    fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = definitions.indexOfFirst { it.accepts(items[position]) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(definitions[viewType].binder!!.create(parent)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        definitions[holder.itemViewType].binder!!.bind(holder.itemView, items[position])
    }

    class AdapterBuilder<T> {
        private val definitions = mutableListOf<ItemDefinition<T>>()
        fun add(definition: ItemDefinition<T>) = apply { definitions += definition }
        fun build(recyclerView: RecyclerView) = TypedAdapter(definitions.toList()).also { recyclerView.adapter = it }
    }
}

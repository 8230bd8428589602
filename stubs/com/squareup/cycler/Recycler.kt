// Stand-in for Square's Cycler (com.squareup.cycler, not served): a RecyclerView adapter set up
// with rows by item class, each row creating its view and binding items to it. Called members only.
package com.squareup.cycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The items a Recycler shows. */
class DataSource<T>(private val items: List<T>) {
    val size: Int get() = items.size
    operator fun get(index: Int): T = items[index]
}

fun <T> List<T>.toDataSource(): DataSource<T> = DataSource(this)

class Recycler<T : Any> private constructor(val view: RecyclerView, private val rows: List<RowSpec<T, *, *>>, private val stableId: ((T) -> Long)? = null) {

    var data: DataSource<T> = DataSource(emptyList())
        set(value) {
            field = value
            // Each new data set redraws the whole list at once, with no comparison of old and new
            // items, unlike Cycler, which works out the changes between them and applies only
            // those.
            adapter.notifyDataSetChanged()
        }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = data.size
        override fun getItemViewType(position: Int) = rows.indexOfFirst { it.matches(data[position]) }
        override fun getItemId(position: Int) = stableId?.invoke(data[position]) ?: RecyclerView.NO_ID
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val creator = rows[viewType].newCreator(parent.context)
            return object : RecyclerView.ViewHolder(creator.view) {}.also { it.itemView.tag = creator }
        }
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView.tag as Creator<T, View>).bindBlock?.invoke(position, data[position])
        }
    }

    init {
        adapter.setHasStableIds(stableId != null)
        view.adapter = adapter
    }

    /** What an update may change: the data shown. */
    class Update<T>(var data: DataSource<T>)

    fun update(block: Update<T>.() -> Unit) {
        data = Update(data).apply(block).data
    }

    class Creator<I, V : View>(val context: Context) {
        lateinit var view: V
        internal var bindBlock: ((Int, I) -> Unit)? = null
        fun bind(block: (index: Int, item: I) -> Unit) {
            bindBlock = block
        }
    }

    open class RowSpec<T : Any, I : T, V : View>(private val accepts: (T) -> Boolean) {
        constructor(type: Class<I>) : this({ item: T -> type.isInstance(item) })
        private var createBlock: (Creator<I, V>.(Context) -> Unit)? = null
        fun create(block: Creator<I, V>.(context: Context) -> Unit) {
            createBlock = block
        }
        internal fun matches(item: T) = accepts(item)
        internal fun newCreator(context: Context): Creator<*, View> {
            @Suppress("UNCHECKED_CAST")
            return Creator<I, V>(context).apply { createBlock?.invoke(this, context) } as Creator<*, View>
        }
    }

    class Config<T : Any> {
        val rows = mutableListOf<RowSpec<T, *, *>>()
        internal var stableId: ((T) -> Long)? = null
        fun stableId(block: (T) -> Long) {
            stableId = block
        }
        fun row(spec: RowSpec<T, *, *>) {
            rows += spec
        }
        inline fun <reified I : T, V : View> row(noinline block: RowSpec<T, I, V>.() -> Unit) {
            rows += RowSpec<T, I, V>(I::class.java).apply(block)
        }
    }

    companion object {
        fun <T : Any> adopt(view: RecyclerView, block: Config<T>.() -> Unit): Recycler<T> =
            Config<T>().apply(block).let { Recycler(view, it.rows, it.stableId) }
    }
}

/** A row for the items its matcher turns into this row's type (null: not this row). */
class StandardRowSpec<T : Any, I : T, V : View>(matcher: (T) -> I?) : Recycler.RowSpec<T, I, V>({ item: T -> matcher(item) != null })

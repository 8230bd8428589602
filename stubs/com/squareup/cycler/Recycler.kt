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

class Recycler<T : Any> private constructor(val view: RecyclerView, private val rows: List<RowSpec<T, *, *>>) {

    var data: DataSource<T> = DataSource(emptyList())
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = data.size
        override fun getItemViewType(position: Int) = rows.indexOfFirst { it.matches(data[position]) }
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
        view.adapter = adapter
    }

    class Creator<I, V : View>(val context: Context) {
        lateinit var view: V
        internal var bindBlock: ((Int, I) -> Unit)? = null
        fun bind(block: (index: Int, item: I) -> Unit) {
            bindBlock = block
        }
    }

    class RowSpec<T : Any, I : T, V : View>(private val type: Class<I>) {
        private var createBlock: (Creator<I, V>.(Context) -> Unit)? = null
        fun create(block: Creator<I, V>.(context: Context) -> Unit) {
            createBlock = block
        }
        internal fun matches(item: T) = type.isInstance(item)
        internal fun newCreator(context: Context): Creator<*, View> {
            @Suppress("UNCHECKED_CAST")
            return Creator<I, V>(context).apply { createBlock?.invoke(this, context) } as Creator<*, View>
        }
    }

    class Config<T : Any> {
        val rows = mutableListOf<RowSpec<T, *, *>>()
        inline fun <reified I : T, V : View> row(noinline block: RowSpec<T, I, V>.() -> Unit) {
            rows += RowSpec<T, I, V>(I::class.java).apply(block)
        }
    }

    companion object {
        fun <T : Any> adopt(view: RecyclerView, block: Config<T>.() -> Unit): Recycler<T> =
            Recycler(view, Config<T>().apply(block).rows)
    }
}

/*
 * Shows addresses as rows built in code: a TextView with the address above an EditText for its
 * name. Every typed change and tap is reported to itemClickHandler by adapter position. Typed
 * names are cached here by position, so a row rebound after scrolling shows what was typed rather
 * than the stored name. setItems empties that cache. focusPosition and enabled are read only while
 * binding, so a change to them shows on rows bound afterwards.
 */
package addresslist

import addressmodel.AddressModel
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.AddressItemClickHandler

/**
 * Rows of addresses, each with its address text and an input for its name. The row at
 * [focusPosition] takes the focus; the inputs take text only while [enabled].
 */
class AddressAdapter : RecyclerView.Adapter<AddressAdapter.Holder>() {
    var itemClickHandler: AddressItemClickHandler? = null
    var focusPosition = 0
    var enabled = false
    private var items: List<AddressModel> = emptyList()
    /** The names as typed, by position: a recycled row shows its own address's name. */
    private val names = mutableMapOf<Int, String>()

    fun setItems(items: List<AddressModel>) {
        this.items = items
        names.clear()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(row, TextView(parent.context).also { row.addView(it) }, EditText(parent.context).also { row.addView(it) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.addressView.text = item.addressValue
        // The old watcher comes off before setText. Otherwise setting the bound text would fire it
        // and report a change the user never made.
        holder.nameView.removeTextChangedListener(holder.watcher)
        val name = names[position] ?: item.addressName.orEmpty()
        // Text is set only when it differs, so rebinding the same row keeps its cursor and
        // selection.
        if (holder.nameView.text.toString() != name) holder.nameView.setText(name)
        // While enabled is false, the input cannot take focus from touch.
        holder.nameView.isFocusableInTouchMode = enabled
        holder.watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The position is -1 while a row is being removed. The cache skips that case, but
                // the handler is still told, with -1.
                if (holder.bindingAdapterPosition >= 0) names[holder.bindingAdapterPosition] = s?.toString().orEmpty()
                itemClickHandler?.onNameChanged(holder.bindingAdapterPosition, s?.toString().orEmpty())
            }
        }
        holder.nameView.addTextChangedListener(holder.watcher)
        holder.itemView.setOnClickListener { itemClickHandler?.onClick(holder.bindingAdapterPosition) }
        holder.nameView.setOnClickListener { itemClickHandler?.onClick(holder.bindingAdapterPosition) }
        // Only the row at focusPosition asks for focus, and only while enabled.
        if (enabled && position == focusPosition) holder.nameView.requestFocus()
    }

    class Holder(row: LinearLayout, val addressView: TextView, val nameView: EditText) : RecyclerView.ViewHolder(row) {
        var watcher: TextWatcher? = null
    }
}

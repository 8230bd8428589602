/*
 * Each tab page is a RecyclerView filled from the messages LiveData of the AppInboxViewModel owned
 * by the parent fragment. All tabs therefore share one list, and each page filters it itself. The
 * filter comes from the arguments set in newInstance. A tapped message is passed whole to the
 * detail activity.
 */
package appinbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.AppInboxUiModel
import com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.detail.AppInboxDetailActivity
import com.linecorp.linemanth.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One inbox tab's page: the messages whose type is the tab's filter value (every message when the
 * tab has none), newest first, each as its title and subtitle; unread ones are marked. A tap opens
 * the message's detail screen.
 */
class AppInboxListFragment : Fragment() {

    /**
     * Scoping to the parent fragment gives every tab page the same view model instance, not one
     * per page.
     */
    private val viewModel: AppInboxViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val adapter = MessageAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AppInboxListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = arguments?.getString(ARG_FILTER)
        // Matching ignores case. A message with no data or type is kept only on a tab with no
        // filter. The kept messages are shown in the reverse of the view model's order.
        observe(viewModel.messages) { messages ->
            adapter.items = messages.filter { filter.isNullOrEmpty() || it.data?.type.equals(filter, ignoreCase = true) }.asReversed()
        }
    }

    private class MessageAdapter : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {
        var items: List<AppInboxUiModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * There is always at least one row: with no messages, row 0 shows the empty text.
         */
        override fun getItemCount(): Int = items.size.coerceAtLeast(1)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16 dp converted to pixels. At density 2.0 this gives 32 px at the sides and 16 px
            // above and below.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        })

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val message = items.getOrNull(position)
            holder.text.text = if (message == null) holder.text.context.getString(R.string.app_inbox_empty)
            else listOfNotNull(if (message.isRead) message.title else "• " + message.title, message.subtitle).joinToString("\n")
            // The empty row gets a null listener, which also clears a listener left from an
            // earlier bind of a recycled holder.
            holder.text.setOnClickListener(message?.let { { view: View -> view.context.startActivity(Intent(view.context, AppInboxDetailActivity::class.java).putExtra("EXTRAS_APP_INBOX_UI_MODEL", it)) } })
        }

        class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    }

    companion object {
        private const val ARG_FILTER = "filter"

        /**
         * A null filter makes the page list every message.
         */
        fun newInstance(filter: String?): AppInboxListFragment = AppInboxListFragment().apply { arguments = bundleOf(ARG_FILTER to filter) }
    }
}

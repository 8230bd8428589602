/*
 * Shows a list of price policy images for one policy type. newInstance packs the type and a
 * franchise id into arguments, and onCreate unpacks them. onCreateView binds the recycler view,
 * and onViewCreated then attaches the adapter and requests the policies from FranchiseRepository
 * while a progress dialog is shown. One shared callback hides the dialog on both success and
 * error, and on success it hands the image URLs to the adapter.
 */
package net.zalralia.elmedex.fragments.pricepolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.CmmProgressDialog
import com.elmedex.linemanshared.data.model.api.ElmeDexError
import com.elmedex.linemanshared.data.model.api.franchise.ImageUrlJson
import com.elmedex.linemanshared.data.repository.api.ElmeDexCallback
import com.elmedex.linemanshared.data.repository.api.franchise.FranchiseRepository
import net.zalralia.elmedex.fragments.pricepolicy.recycler.PricePolicyRecyclerAdapter
import retrofit2.Response

class PricePolicyFragment : BaseFragment() {

    @BindView(R.id.recyclerview_price_policy)
    lateinit var mRecyclerView: RecyclerView

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    lateinit var unbinder: Unbinder
    private var type: Type = Type.All
    private var franchiseId: String? = null

    /**
     * Both lazy delegates use provider objects as their initializer, and each invoke builds a new
     * instance, so every fragment gets its own dialog and adapter on first use.
     */
    private val mProgressDialog: CmmProgressDialog by lazy(ProgressDialogProvider)
    private val mAdapter: PricePolicyRecyclerAdapter by lazy(AdapterProvider)
    /**
     * Built once per fragment and reused for every load. On success the adapter's items are
     * replaced by each entry's imageUrl, in order. Errors only hide the progress and are logged.
     */
    private val mCallbackPricePolicy: ElmeDexCallback<List<ImageUrlJson>> by lazy {
        object : ElmeDexCallback<List<ImageUrlJson>>() {
            override fun onSuccess(
                result: List<ImageUrlJson>,
                response: Response<List<ImageUrlJson>>
            ) {
                this@PricePolicyFragment.hideProgress()
                timber.log.Timber.d(result.toString())
                adapterOf().setItems(result.map { it.imageUrl })
            }

            override fun onError(error: ElmeDexError) {
                this@PricePolicyFragment.hideProgress()
                timber.log.Timber.d(error.toString())
            }
        }
    }

    /**
     * value is the category that loadData sends to getPricePolicy, and All carries null.
     */
    enum class Type(val value: String?) {
        All(null),
        Food("food"),
        Convenience("convenience"),
        Messenger("messenger"),
        Franchise("franchise")
    }

    override fun getLogTag(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            type = bundle.getSerializable(ARG_TYPE) as Type
            // A missing id is read as an empty string, which matches newInstance storing "" for
            // null, so franchiseId is non-null whenever arguments are present.
            franchiseId = bundle.getString(ARG_FRANCHISE_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_price_policy, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    private fun showProgressDialog() {
        // A null activity gives false here, so the dialog is still shown, and only a finishing
        // activity skips it.
        if (activity?.isFinishing ?: false) {
            return
        }
        mProgressDialog.show(context)
    }

    private fun dismissProgressDialog() {
        if (activity?.isFinishing ?: false) {
            return
        }
        mProgressDialog.dismiss()
    }

    private fun loadData() {
        // The dialog is shown before the request starts, so either callback outcome closes it.
        showProgressDialog()
        when (type) {
            Type.All ->
                FranchiseRepository.getInstance().getPricePolicy(null, null, mCallbackPricePolicy)
            Type.Food ->
                FranchiseRepository.getInstance().getPricePolicy(Type.Food.value, null, mCallbackPricePolicy)
            Type.Convenience ->
                FranchiseRepository.getInstance().getPricePolicy(Type.Convenience.value, null, mCallbackPricePolicy)
            Type.Messenger ->
                FranchiseRepository.getInstance().getPricePolicy(Type.Messenger.value, null, mCallbackPricePolicy)
            // Franchise policies are food policies filtered by the franchise id
            Type.Franchise ->
                FranchiseRepository.getInstance().getPricePolicy(Type.Food.value, franchiseId, mCallbackPricePolicy)
        }
    }

    /**
     * This must run before loadData so that results passed to the adapter are attached to the
     * list.
     */
    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapterOf()
    }

    private fun adapterOf(): PricePolicyRecyclerAdapter = mAdapter

    private object AdapterProvider : () -> PricePolicyRecyclerAdapter {
        override fun invoke(): PricePolicyRecyclerAdapter {
            return PricePolicyRecyclerAdapter()
        }
    }

    private object ProgressDialogProvider : () -> CmmProgressDialog {
        override fun invoke(): CmmProgressDialog {
            return CmmProgressDialog()
        }
    }

    companion object {
        private const val TAG = "PricePolicyFragment"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_FRANCHISE_ID = "ARG_FRANCHISE_ID"
        /**
         * An extension declared in the companion can reach the private dismissProgressDialog. The
         * callback object calls it through this@PricePolicyFragment.
         */
        private fun PricePolicyFragment.hideProgress() = dismissProgressDialog()

        /**
         * The enum is stored as a Serializable and a null franchise id becomes "", which is what
         * onCreate's cast and default expect.
         */
        fun newInstance(type: Type = Type.All, franchiseId: String? = null): PricePolicyFragment {
            val fragment = PricePolicyFragment()
            val args = bundleOf(
                ARG_TYPE to type,
                ARG_FRANCHISE_ID to (franchiseId ?: "")
            )
            fragment.arguments = args
            return fragment
        }

        fun newDefaultInstance(): PricePolicyFragment = newInstance()
    }
}

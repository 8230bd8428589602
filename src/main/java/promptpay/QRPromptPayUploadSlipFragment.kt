/*
 * Lets the user pick a slip picture, reads it into bytes when the upload button is pressed, and
 * passes those bytes with the order id to the view model's upload. The picked Uri is held in
 * picture between the picker result and the button press, and removing the picture clears it.
 * Pressing upload with no picture, or with one whose stream cannot be opened, only marks the
 * picker as in error. The view model's loading state disables the button, a submit event ends the
 * activity with RESULT_OK, and a submit error opens the error dialog with the backend's message or
 * a default body.
 */
package promptpay

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.elmedex.fmc.databinding.FragmentFoodOrderQrPromptpayUploadSlipBinding
import com.elmedex.fmc.food.feature.food.promptpay.uploadslip.presentation.dialog.FoodOrderQRPromptPaySubmitSlipErrorDialog
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.linecorp.linemanth.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The payment slip of a QR PromptPay order: the user picks its picture and sends it to be checked. */
class QRPromptPayUploadSlipFragment : BaseFragment() {

    /**
     * Koin provides it scoped to this fragment, so an upload in progress keeps its loading state
     * across configuration changes.
     */
    private val viewModel: QRPromptPayUploadSlipViewModel by viewModel()
    private lateinit var binding: FragmentFoodOrderQrPromptpayUploadSlipBinding
    private var picture: Uri? = null
    /**
     * It is registered as a field because result launchers must be registered before the fragment
     * starts. A cancelled pick gives null and leaves the earlier picture in place.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            picture = uri
            binding.imagePickerView.setTargetImage(uri.toString())
            binding.imagePickerView.setError(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFoodOrderQrPromptpayUploadSlipBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order id argument is required, and a missing one throws here.
        val orderId = requireArguments().getString("EXTRA_ORDER_ID")!!
        binding.toolbar.setTitle(getString(R.string.qr_promptpay_upload_slip_title))
        binding.toolbar.setOnNavigationClickListener { requireActivity().finish() }
        binding.imagePickerView.setOnSelectImageClickListener { pick.launch("image/*") }
        binding.imagePickerView.setOnRemoveImageClickListener { picture = null; binding.imagePickerView.setTargetImage(null) }
        binding.uploadButton.setOnClickListener {
            val bytes = picture?.let { requireContext().contentResolver.openInputStream(it)?.use { s -> s.readBytes() } }
            if (bytes == null) binding.imagePickerView.setError(true) else viewModel.upload(orderId, bytes)
        }
        observe(viewModel.loading) { binding.uploadButton.isEnabled = !it }
        observeEvent(viewModel.submitted) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        observeEvent(viewModel.submitError) { message ->
            val uiModel = FoodOrderQRPromptPaySubmitSlipErrorDialog.UiModel(
                getString(R.string.qr_promptpay_upload_slip_error_title),
                message ?: getString(R.string.qr_promptpay_upload_slip_error_body),
                getString(R.string.qr_promptpay_upload_slip_error_button),
            )
            FoodOrderQRPromptPaySubmitSlipErrorDialog().apply {
                arguments = Bundle().apply { putParcelable("ARGS_UI_MODEL", uiModel) }
            }.show(childFragmentManager, "FoodOrderQRPromptPaySubmitSlipErrorDialog")
        }
    }
}

/*
 * Shows the QR PromptPay introduction from its view model: title, image and refund text, with an
 * error view and retry button in place of the content on failure. onViewCreated wires the toolbar
 * and retry, observes introduction and error, and only then calls load, so both observers are in
 * place before the first result.
 */
package introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elmedex.fmc.databinding.FragmentFoodOrderQrPromptpayIntroductionBinding
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.extensions.observe
import imageext.load
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Explains paying by QR PromptPay and how its refunds work. */
class QRPromptPayIntroductionFragment : BaseFragment() {

    private val viewModel: QRPromptPayIntroductionViewModel by viewModel()
    private lateinit var binding: FragmentFoodOrderQrPromptpayIntroductionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFoodOrderQrPromptpayIntroductionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation button closes the whole activity, not just this fragment.
        binding.toolbar.setOnNavigationClickListener { requireActivity().finish() }
        binding.errorView.btnRetry.setOnClickListener { viewModel.load() }
        observe(viewModel.introduction) { introduction ->
            binding.toolbar.setTitle(introduction.title)
            binding.imageIntroduction.load(introduction.imageUrl, 0)
            binding.refundText.text = introduction.refundText
            // The refund box is hidden when the refund text is null or empty.
            binding.refundContainer.isVisible = !introduction.refundText.isNullOrEmpty()
        }
        observe(viewModel.error) { error ->
            binding.errorView.root.isVisible = error
            binding.scrollView.isVisible = !error
        }
        viewModel.load()
    }
}

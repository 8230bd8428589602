/*
 * Shows a food order's QR PromptPay payment screen: the QR or its expired or failed state, the
 * order status badge, bank apps to switch to, help, instructions, and saving or sharing the QR
 * image. The view model's info and status LiveData both feed show, which redraws every section
 * from the latest pair. The error flag toggles the error screen, and orderComplete either closes
 * the screen or opens the waiting-restaurant dialog. Retry and regenerate go back to the view
 * model with the order id from the deep-link arguments, which must be present.
 */
package wz

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import appswitch.QrPromptPayAppSwitchUiModel
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.dialog.CountDownQrPromptPayAppSwitchDialog
import com.elmedex.fmc.databinding.DialogQrPromptpaySaveAndShareBinding
import com.elmedex.fmc.databinding.FragmentFoodOrderQrPromptpayBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.feature.promptpay.dialog.WaitingRestaurantAcceptDialog
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodQRPromptPayInfoDeepLinkData
import com.linecorp.linemanth.android.base.data.model.deeplink.QRPromptPayHelpCenterDeepLinkData
import com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.FoodOrderQRPromptPayHelpCenterActivity
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import org.koin.androidx.viewmodel.ext.android.viewModel
import qrcode.QrBitmapEncoder
import qrmodel.QrPromptPayUiModel
import qrpromptpaymodel.QRPromptPayInfo
import uimodel.InstructionUiModel
import uimodel.OrderStatusUiModel
import yz.AppSwitchUiModel
import yz.HelpCenterUiModel
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Shows an order's QR PromptPay code to pay, follows the payment, and saves or shares the QR. */
class FoodQRPromptPayInfoFragment : BaseFragment() {

    /**
     * Resolved through Koin on first use.
     */
    private val viewModel: FoodQRPromptPayInfoViewModel by viewModel()
    private lateinit var binding: FragmentFoodOrderQrPromptpayBinding
    /**
     * Read from the arguments on every access. Missing arguments or data throw, so the fragment
     * must be created with DEEP_LINK_DATA set.
     */
    private val data: FoodQRPromptPayInfoDeepLinkData
        get() = requireArguments().getParcelable(DEEP_LINK_DATA)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFoodOrderQrPromptpayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.qr_promptpay_title))
        binding.toolbar.setOnNavigationClickListener { requireActivity().finish() }
        // Retry repeats the load with the banks currently known.
        binding.errorScreenBinding.btnRetry.setOnClickListener { load() }
        // An expired QR and a failed one both regenerate the same order's code.
        binding.paymentLayout.setOnRegenerateExpiredQRCodeListener { viewModel.regenerate(data.orderId) }
        binding.paymentLayout.setOnRegenerateQRCodeGenerateFailedListener { viewModel.regenerate(data.orderId) }
        // The saved toast appears only when saveQr returns a uri.
        binding.appSwitchLayout.setOnSaveQRPromptPayClickListener { saveQr()?.let { toast(R.string.qr_promptpay_saved) } }
        binding.appSwitchLayout.setOnShareQRPromptPayClickListener { title -> shareQr(title) }
        // A long press on the QR offers save and share in a bottom sheet, and each option closes
        // the sheet before acting.
        binding.paymentLayout.setOnQRPromptPayLongClickListener {
            val sheet = BottomSheetDialog(requireContext())
            val options = DialogQrPromptpaySaveAndShareBinding.inflate(layoutInflater)
            options.saveLayout.setOnClickListener { sheet.dismiss(); saveQr()?.let { toast(R.string.qr_promptpay_saved) } }
            options.shareLayout.setOnClickListener { sheet.dismiss(); shareQr(getString(R.string.qr_promptpay_title)) }
            sheet.setContentView(options.root)
            sheet.show()
        }
        // A bank whose app has no launch intent on this device does nothing on tap.
        binding.appSwitchLayout.setOnBankItemClickListener { bank, _ ->
            val launch = requireContext().packageManager.getLaunchIntentForPackage(bank.packageName)
            if (launch != null) {
                // Both the countdown running out and the confirm button switch to the bank; the
                // view-created time is ignored.
                val open = object : CountDownQrPromptPayAppSwitchDialog.Listener {
                    override fun onViewCreated(viewCreatedTime: Long) = Unit
                    override fun onCountDownCompleted(viewCreatedTime: Long) = switchTo(bank.bankId, launch)
                    override fun onConfirm(viewCreatedTime: Long) = switchTo(bank.bankId, launch)
                }
                // The dialog's strings take the bank's name, and APP_SWITCH_COUNT_DOWN_MS is
                // handed in as its countdown value.
                CountDownQrPromptPayAppSwitchDialog(
                    QrPromptPayAppSwitchUiModel(R.drawable.qr_promptpay_placeholder,
                        getString(R.string.qr_promptpay_app_switch_dialog_title, bank.bankName),
                        getString(R.string.qr_promptpay_app_switch_dialog_message),
                        getString(R.string.qr_promptpay_app_switch_dialog_button, bank.bankName),
                        getString(R.string.qr_promptpay_app_switch_dialog_prefix),
                        getString(R.string.qr_promptpay_app_switch_dialog_suffix),
                        APP_SWITCH_COUNT_DOWN_MS),
                    open,
                ).show(childFragmentManager, "CountDownQrPromptPayAppSwitchDialog")
            }
        }
        binding.helpCenterLayout.setOnHelpCenterQRPromptPayClickListener {
            // Opens help for this order only, by the order id from the arguments.
            startActivity(Intent(requireContext(), FoodOrderQRPromptPayHelpCenterActivity::class.java)
                .putExtra("EXTRA_DEEPLINK_DATA", QRPromptPayHelpCenterDeepLinkData(orderId = data.orderId)))
        }
        binding.instructionLayout.setInstruction(instruction())
        // Each observer redraws with the latest of the other value. A status that arrives before
        // info draws nothing until info arrives.
        observe(viewModel.info) { show(it, viewModel.status.value) }
        observe(viewModel.status) { status -> viewModel.info.value?.let { show(it, status) } }
        observe(viewModel.error) { error ->
            binding.errorScreenBinding.root.isVisible = error
        }
        // Tied to the view lifecycle; the waiting dialog's result closes the screen only when its
        // primary button was pressed.
        childFragmentManager.setFragmentResultListener("WaitingRestaurantAcceptDialog", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("IS_PRIMARY_BUTTON_CLICK")) requireActivity().finish()
        }
        observeEvent(viewModel.orderComplete) {
            // Only an explicit true closes the screen at once; null or false shows the
            // waiting-restaurant dialog instead.
            if (data.shouldBackWhenOrderComplete == true) {
                requireActivity().finish()
                return@observeEvent
            }
            val uiModel = WaitingRestaurantAcceptDialog.UiModel(getString(R.string.qr_promptpay_waiting_restaurant_title),
                getString(R.string.qr_promptpay_waiting_restaurant_body), getString(R.string.qr_promptpay_waiting_restaurant_button))
            // The dialog gets its model through arguments under ARG_UI_MODEL, and its tag matches
            // the result key listened for above.
            WaitingRestaurantAcceptDialog().apply { arguments = Bundle().apply { putParcelable("ARG_UI_MODEL", uiModel) } }
                .show(childFragmentManager, "WaitingRestaurantAcceptDialog")
        }
        // Runs after all observers are set, so the first answers are drawn.
        load()
    }

    private fun load() {
        val packages = requireContext().packageManager
        // Package names of banks from the last loaded info whose apps can be launched here. Before
        // any info has loaded, this list is empty.
        val installed = viewModel.info.value?.banks.orEmpty().map { it.packageName }
            .filter { packages.getLaunchIntentForPackage(it) != null }
        viewModel.load(data.orderId, installed)
    }

    private fun show(info: QRPromptPayInfo, status: String?) {
        // The amount in baht, with grouping and two decimals in US format, e.g. 1234.5 becomes
        // ฿1,234.50. It is null when there is no amount.
        val amount = info.amount?.let { String.format(Locale.US, "฿%,.2f", it) }
        // Waiting is passed to the status row and also gates the app-switch section below.
        val waiting = status == FoodQRPromptPayInfoViewModel.WAITING
        val payload = info.qrCode?.payload
        binding.paymentLayout.setQRPromptPayInfo(
            when {
                // Expired wins over everything, even a QR that is still present. Otherwise a
                // missing or empty payload shows the failed state.
                status == FoodQRPromptPayInfoViewModel.EXPIRED -> QrPromptPayUiModel.Expired(
                    QrPromptPayUiModel.IconUiModel(R.drawable.qr_promptpay_placeholder, R.color.qr_expired),
                    getString(R.string.qr_promptpay_expired),
                    QrPromptPayUiModel.ButtonUiModel(getString(R.string.qr_promptpay_regenerate), null),
                    amount,
                )
                // Reaching the success branch means the payload is non-empty, so qrCode exists.
                payload.isNullOrEmpty() -> QrPromptPayUiModel.Failed(
                    getString(R.string.qr_promptpay_generate_failed),
                    QrPromptPayUiModel.ButtonUiModel(getString(R.string.qr_promptpay_regenerate), null),
                    amount,
                )
                else -> QrPromptPayUiModel.Success(payload, amount, info.qrCode.expiredAt?.let { expiry(it) })
            }
        )
        // Badge text and colours follow the status: PAID and EXPIRED have their own, and any other
        // value, null included, shows waiting.
        val badge = when (status) {
            FoodQRPromptPayInfoViewModel.PAID -> OrderStatusUiModel.BadgeUiModel(getString(R.string.qr_promptpay_status_paid), "#1C6F3E", "#E6F7ED", null)
            FoodQRPromptPayInfoViewModel.EXPIRED -> OrderStatusUiModel.BadgeUiModel(getString(R.string.qr_promptpay_status_expired), "#FE4140", "#FFF2F2", null)
            else -> OrderStatusUiModel.BadgeUiModel(getString(R.string.qr_promptpay_status_waiting), "#997F17", "#FCF9EA", null)
        }
        binding.orderStatusLayout.setOrderStatus(OrderStatusUiModel(info.restaurantName, amount, badge, null, null, waiting))
        val packages = requireContext().packageManager
        // Each bank is marked by whether its app can be launched here. The third value is true
        // only while the status is waiting and there is a QR payload.
        binding.appSwitchLayout.setQRPromptPayAppSwitch(
            AppSwitchUiModel(
                getString(R.string.qr_promptpay_app_switch_title),
                info.banks.orEmpty().map { bank ->
                    AppSwitchUiModel.BankItem(bank.id, bank.name, bank.iconUrl, bank.packageName,
                        packages.getLaunchIntentForPackage(bank.packageName) != null)
                },
                waiting && !payload.isNullOrEmpty(),
            )
        )
        // The help-center content is fixed and does not depend on the info.
        binding.helpCenterLayout.setHelpCenter(
            HelpCenterUiModel(
                HelpCenterUiModel.Content(getString(R.string.qr_promptpay_help_center_title),
                    getString(R.string.qr_promptpay_help_center_subtitle), ElmeDexColor.Gray50, null)
            )
        )
    }

    /**
     * A title, five step texts each after a null, and the refund note.
     */
    private fun instruction() = InstructionUiModel(
        getString(R.string.qr_promptpay_instruction_title),
        null, getString(R.string.qr_promptpay_instruction_1),
        null, getString(R.string.qr_promptpay_instruction_2),
        null, getString(R.string.qr_promptpay_instruction_3),
        null, getString(R.string.qr_promptpay_instruction_4),
        null, getString(R.string.qr_promptpay_instruction_5),
        getString(R.string.qr_promptpay_instruction_refund),
    )

    /**
     * Converts the offset timestamp to the device's zone and formats it as 24-hour HH:mm in the
     * pay-before text. A parse failure gives null, so no expiry is shown.
     */
    private fun expiry(expiredAt: String): String? = runCatching {
        getString(R.string.qr_promptpay_pay_before,
            OffsetDateTime.parse(expiredAt).atZoneSameInstant(java.time.ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm")))
    }.getOrNull()

    /** Puts the QR into the device's pictures; null when there is no QR to save. */
    private fun saveQr(): Uri? {
        // Null when the info or its payload is missing, or when encoding gives no bitmap; nothing
        // is written then.
        val payload = viewModel.info.value?.qrCode?.payload ?: return null
        val bitmap = QrBitmapEncoder(payload).encode().bitmap ?: return null
        val resolver = requireContext().contentResolver
        // Inserted under a display name built from the order id, e.g. qr-promptpay-123.png, as a
        // PNG image.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "qr-promptpay-${data.orderId}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        // A failed insert returns null, which suppresses the saved toast.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // The bitmap is written into the new entry, and use closes the stream.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    private fun shareQr(title: String) {
        // Nothing is shared when no QR file could be made.
        val uri = qrFile() ?: return
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser's title is the one the caller passed: the layout's title or the QR title.
        startActivity(Intent.createChooser(send, title))
    }

    /** The QR as a picture file other apps may read, to share it. */
    private fun qrFile(): Uri? {
        val payload = viewModel.info.value?.qrCode?.payload ?: return null
        val bitmap = QrBitmapEncoder(payload).encode().bitmap ?: return null
        // Stored in a qr folder of the app cache and named by order id, so sharing again for the
        // same order overwrites it.
        val file = java.io.File(requireContext().cacheDir, "qr/qr-promptpay-${data.orderId}.png")
        // Creates the qr folder on the first share.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority is the package name plus .qrfiles. It must match a FileProvider declared
        // for the app whose paths cover this folder.
        return FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.qrfiles", file)
    }

    private fun switchTo(bankId: String, launch: Intent) {
        // Records which bank app was opened before leaving the screen.
        viewModel.recentApp = bankId
        startActivity(launch)
    }

    private fun toast(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    companion object {
        // 3000 ms, passed to the app-switch dialog.
        const val APP_SWITCH_COUNT_DOWN_MS = 3_000L
        // The argument key under which the deep-link data must be put.
        const val DEEP_LINK_DATA = "com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA"
    }
}

/*
 * Runs a form for adding, editing or deleting a delivery address; the form's behaviour is chosen
 * by a Mode read from the launching intent. On create, the binding is inflated and the views for
 * that mode are shown, listeners are wired, and the view model is set up with the state parsed
 * from the intent extras and the geocode service. The activity then observes the view model's
 * LiveData and flows. Each state it emits rewrites every form field, and its events open confirm,
 * replace, name or delete dialogs, mark invalid fields, or finish the activity with a result.
 * Buttons and dialogs read the current field text and pass it back to the view model for saving
 * and click tracking.
 */
package com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import text.hasText
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.ActivityDeliveryInfoBinding
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseDialogFragment
import geocode.DeliveryMode
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickSource
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.dialog.CommonDialogFragment
import com.elmedex.linemanshared.common.dialog.DialogField
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.common.view.linemandls.dialog.DialogConfig
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.common.view.snackbar.ElmedexSnackbar
import com.elmedex.linemanshared.util.FlowObserver
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.model.DeliveryInfoState
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryInfoActivity : BaseActivity() {

    /**
     * Each mode has a string that is stored in the intent under "mode" and read back by mode().
     */
    enum class Mode(val modeString: String, val tracking: String) {
        ADD("mode_add","add"),
        EDIT_SAVED("mode_edit_saved","edit_save"),
        EDIT_NON_SAVED("mode_edit_non_saved","edit_nonsave"),
        EDIT_WITH_DELETE("mode_edit_with_delete","edit_with_delete");

        companion object {
            /**
             * An unknown or null string falls back to ADD, so an intent without a "mode" extra
             * opens the add form.
             */
            fun fromModeString(modeString: String?): Mode {
                return values().find { it.modeString == modeString } ?: ADD
            }
        }
    }

    /**
     * Set in initBinding; observeViewModel runs after it in onCreate because every observer
     * touches these views.
     */
    lateinit var binding: ActivityDeliveryInfoBinding
    private val viewModel: DeliveryInfoViewModel by viewModel()
    /**
     * The tooltip manager is created lazily, on the first call to showTooltip.
     */
    private val toolTip: Lazy<ToolTipsManager> = lazy {ToolTipsManager()}
    /**
     * Holds the address-name dialog so that its confirm callback can dismiss the same instance it
     * was shown from.
     */
    private var dialogFragment: BaseDialogFragment? = null
    enum class InvalidField { NAME, PHONE, ADDRESS_NAME }

    /**
     * A missing extras bundle becomes an empty one, so fromBundle always receives a non-null
     * bundle.
     */
    private fun extractState(): DeliveryInfoState {
        return DeliveryInfoState.fromBundle(intent.extras ?: Bundle())
    }

    private fun submit() {
        // The editable name field is used when it is visible; otherwise the name comes from the
        // read-only text view, which the state observer fills with the same addressName.
        val name = if(binding.etDeliveryInfoAddressName.visibility == View.VISIBLE){
            binding.etDeliveryInfoAddressName.getText()
        } else {
            binding.tvDeliveryInfoEditAddressName.text.toString() }

        // A memo that is empty or has no text is sent as null, not as an empty string.
        viewModel.submit(
            name,
            binding.etDeliveryInfoName.getText(),
            binding.etDeliveryInfoPhone.getText(),
            binding.etDeliveryInfoMemo.getText().takeIf { hasText(it) }
        )
    }

    fun mode(): Mode {
        return Mode.fromModeString(intent.getStringExtra("mode"))
    }

    /**
     * Returns null when the extra is absent; a value of another type fails the cast.
     */
    private fun geoCodeService(): DeliveryMode?{
        return intent
            ?.getSerializableExtra(EXTRA_GEO_CODE_SERVICE_TYPE)
            .let { it as DeliveryMode? }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the observers registered next can update it.
        initBinding(mode())
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            //Loading
            loading.observe(this@DeliveryInfoActivity){ isVisible ->
                if (isVisible) ViewVisibility.visible(binding.loading)
                else ViewVisibility.gone(binding.loading)
            }
            //State
            state.observe(this@DeliveryInfoActivity, {
                // The detail section starts hidden in initBinding and is only shown once the first
                // state arrives.
                ViewVisibility.visible(binding.clDeliveryInfoDetail)
                binding.tvDeliveryInfoEditAddressName.setText(it.addressName)
                binding.etDeliveryInfoAddressName.setText(it.addressName)
                binding.etDeliveryInfoName.setText(it.name)
                binding.etDeliveryInfoPhone.setText(it.phone)
                binding.tvDeliveryInfoAddressInfoMap.setText(it.formatAddress)
                binding.etDeliveryInfoMemo.setText(it.addressMemo)
                binding.layoutAddressLabelChips.selecting = it.label
            })
            //Error Message
            errorMessage.observe(this@DeliveryInfoActivity, { v ->
                val anchor = if (binding.btnDeliveryInfoConfirm.visibility == View.VISIBLE) {
                    binding.btnDeliveryInfoConfirm
                } else {
                    binding.btnDeliveryInfoSave
                }
                ElmedexSnackbar.make(binding.root, anchor, v).show()
            })
            //Done
            closeEvent.observe(this@DeliveryInfoActivity, { v ->
                finish()
            })
            // A saved address is returned to the caller with action ADDED in ADD mode and UPDATED
            // in every edit mode, with the response attached under USER_ADDRESS_RESPONSE.
            savedAddress.observe(this@DeliveryInfoActivity, { result ->
                val intent = Intent()
                val intentAction = when (mode()) {
                    Mode.ADD -> ADDED
                    else -> UPDATED
                }
                intent.putExtra(USER_ADDRESS_RESPONSE, result)
                intent.action = intentAction
                setResult(RESULT_OK, intent)
                finish()
            })
            //Deleted
            deleted.observe(this@DeliveryInfoActivity, {
                // A deletion returns only the DELETED action, with no address payload.
                val intent = Intent()
                intent.action = DELETED
                setResult(RESULT_OK, intent)
                finish()
            })
            //Check is checked save
            FlowObserver.observe(this@DeliveryInfoActivity, isSaveChecked) {
                val resId = if (it) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                binding.ivCheckSave.setImageResource(resId)
            }

            FlowObserver.observe(this@DeliveryInfoActivity, isUpdateChecked) {
                val resId = if (it) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                binding.ivCheckUpdate.setImageResource(resId)
            }

            // Confirm updating the saved address
            FlowObserver.observe(this@DeliveryInfoActivity, confirmUpdateEvent) { showConfirmSaveDialog(it) }

            // Tooltip
            FlowObserver.observe(this@DeliveryInfoActivity, tooltipEvent) { showTooltip() }

            // Ask for an address name
            FlowObserver.observe(this@DeliveryInfoActivity, editAddressNameEvent) { showEditAddressNameDialog(it) }

            // For replace
            FlowObserver.observe(this@DeliveryInfoActivity, replaceEvent) { showReplaceDialog(it) }

            // Highlighter for first form error
            FlowObserver.observe(this@DeliveryInfoActivity, invalidFieldsEvent) { fields ->
                var hasPreviousField = false
                // Fields are checked in form order (address name, name, phone). Every invalid
                // field gets an error mark, but only the first one gets focus; for example, {NAME,
                // PHONE} focuses the name field and marks both.
                if (fields.contains(InvalidField.ADDRESS_NAME)) {
                    binding.etDeliveryInfoAddressName.requestFocus()
                    binding.etDeliveryInfoAddressName.setError(true)
                    hasPreviousField = true
                }
                if (fields.contains(InvalidField.NAME)) {
                    if (!hasPreviousField) {
                        binding.etDeliveryInfoName.requestFocus()
                        hasPreviousField = true
                    }
                    binding.etDeliveryInfoName.setError(true)
                }
                if (fields.contains(InvalidField.PHONE)) {
                    if (!hasPreviousField) binding.etDeliveryInfoPhone.requestFocus()
                    binding.etDeliveryInfoPhone.setError(true)
                }
            }
        }
    }

    private fun initBinding(mode: Mode) {
        binding = ActivityDeliveryInfoBinding.inflate(layoutInflater)
        // The form has no mode-independent defaults for these views, so each branch decides which
        // address-name view, which checkboxes and which action button appear. Only ADD uses the
        // Confirm button, and only EDIT_WITH_DELETE adds the Delete menu. EDIT_NON_SAVED shows
        // both address-name containers.
        when (mode) {
            Mode.ADD -> {
                ViewVisibility.show(binding.llDeliveryInfoAddressName)
                ViewVisibility.show(binding.llDeliveryAddressCheckSave)
                ViewVisibility.show(binding.llDeliveryAddressCheckUpdate)
                ViewVisibility.show(binding.btnDeliveryInfoConfirm)
            }
            Mode.EDIT_SAVED -> {
                ViewVisibility.show(binding.clDeliveryInfoAddressName)
                ViewVisibility.show(binding.llDeliveryAddressCheckSave)
                ViewVisibility.show(binding.btnDeliveryInfoSave)
            }
            Mode.EDIT_NON_SAVED -> {
                ViewVisibility.show(binding.clDeliveryInfoAddressName)
                ViewVisibility.show(binding.llDeliveryInfoAddressName)
                ViewVisibility.show(binding.llDeliveryAddressCheckUpdate)
                ViewVisibility.show(binding.btnDeliveryInfoSave)
            }
            Mode.EDIT_WITH_DELETE -> {
                ViewVisibility.show(binding.clDeliveryInfoAddressName)
                ViewVisibility.show(binding.llDeliveryAddressCheckSave)
                ViewVisibility.show(binding.llDeliveryAddressCheckUpdate)
                // deleteAction is a property initialized when the object is constructed, so it is
                // already set when onCreate reaches this line.
                binding.toolbar.addTextMenu(getString(R.string.app_delete), 0, deleteAction)
                binding.toolbar.setPrimaryTextMenuColorResource(R.color.accent)
                ViewVisibility.show(binding.btnDeliveryInfoSave)
            }
        }

        setContentView(binding.root)

        // Restricts the phone field to numeric input.
        binding.etDeliveryInfoPhone.editText.inputType = InputType.TYPE_CLASS_NUMBER
        ViewVisibility.gone(binding.clDeliveryInfoDetail)
        // Setting a listener makes the loading view clickable, so taps on it are consumed instead
        // of reaching the views behind it.
        binding.loading.setOnClickListener {  }
        binding.btnDeliveryInfoSave.setOnClickListener(saveListener)
        binding.btnDeliveryInfoConfirm.setOnClickListener(confirmListener)
        binding.toolbar.setOnNavigationClickListener {
            cancelAndFinish()
        }
        binding.btnDeliveryInfoAddressInfo.setOnClickListener {
            // As with the label chips, the typed input is pushed to the view model first, so a
            // state rewrite after the pin result does not lose it.
            trackAddressInfo()
            // The pin screen starts from the current state's coordinates and formatted address,
            // each of which is null before any state exists. Its result comes back through
            // onActivityResult with REQUEST_GO_TO_PIN.
            navigationController.openPinLocation(
                this,
                REQUEST_GO_TO_PIN,
                TSClickSource.ADDRESS_INFO,
                geoCodeService(),
                viewModel.state.value?.location?.latitude,
                viewModel.state.value?.location?.longitude,
                viewModel.state.value?.formatAddress,
                Service.FOOD
            )
            viewModel.trackClick(TSClickTarget.ADDRESS_INFO,
                binding.etDeliveryInfoAddressName.getText().takeIf{ hasText(it) },
                binding.etDeliveryInfoMemo.getText().takeIf { hasText(it) }
            )
        }
        binding.llDeliveryAddressCheckUpdate.setOnClickListener {
            viewModel.toggleUpdate()
        }
        binding.llDeliveryAddressCheckSave.setOnClickListener {
            viewModel.toggleSave()
        }
        // The input typed so far goes to the view model first, as the state the label makes
        // rewrites every field.
        binding.layoutAddressLabelChips.setOnSelectingChanged { _, label ->
            trackAddressInfo()
            viewModel.updateLabel(label)
        }
        // Setup runs last, after every listener is attached, with the same mode used to lay out
        // the views.
        viewModel.setup(mode, extractState(), geoCodeService())
    }

    private fun trackAddressInfo() {
        // Sends the current field values to the view model without submitting them, with a blank
        // memo sent as null.
        viewModel.updateFormInput(
            binding.etDeliveryInfoAddressName.getText(),
            binding.etDeliveryInfoName.getText(),
            binding.etDeliveryInfoPhone.getText(),
            binding.etDeliveryInfoMemo.getText().takeIf { hasText(it) }
        )
    }

    private fun showTooltip(){
        val tip = ToolTip.Builder(this, binding.ivCheckSave, binding.vgTooltipParent, getString(R.string.add_name_address), 1)
            .apply {
                setBackgroundColor(ContextCompat.getColor(this@DeliveryInfoActivity, R.color.accent))
                setGravity(1)
                setTextAppearance(R.style.tooltip_text_appearance)
                setAlign(1)
            }
            .build()
        // Any tooltip already showing is dismissed first, so only one tip is visible at a time.
        toolTip.value.dismissAll()
        toolTip.value.show(tip)
    }

    private fun cancelAndFinish() {
        // Toolbar navigation and the back button both end here, so the caller gets RESULT_CANCELED
        // and no address extra.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Submits the form and then records a SAVE click, with a blank address name or memo sent as
     * null. confirmListener does the same for CONFIRM.
     */
    private val saveListener = View.OnClickListener {
        submit()
        viewModel.trackClick(
            TSClickTarget.SAVE,
            binding.etDeliveryInfoAddressName
                .getText()
                .takeIf{ hasText(it) },
            binding.etDeliveryInfoMemo
                .getText()
                .takeIf { hasText(it) }
        )
    }

    private val confirmListener = View.OnClickListener {
        submit()
        viewModel.trackClick(
            TSClickTarget.CONFIRM,
            binding.etDeliveryInfoAddressName
                .getText()
                .takeIf{ hasText(it) },
            binding.etDeliveryInfoMemo
                .getText()
                .takeIf { hasText(it) }
        )
    }

    /**
     * Back press goes to cancelAndFinish instead of the default handling, so a cancelled result is
     * always set before the activity finishes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        cancelAndFinish()
    }

    /**
     * Only opens the confirmation dialog; the deletion itself happens in the dialog's positive
     * button.
     */
    private val deleteAction: () -> Unit = {
        showDeleteDialog()
        viewModel.trackClick(
            TSClickTarget.DELETE,
            binding.etDeliveryInfoAddressName
                .getText()
                .takeIf{ hasText(it) },
            binding.etDeliveryInfoMemo
                .getText()
                .takeIf { hasText(it) }
        )
    }

    /**
     * Used by the name dialog as its error check: a name that is empty or has no text counts as
     * invalid.
     */
    private fun validateAddressName(text: String): Boolean {
        return hasText(text)
    }

    private fun showEditAddressNameDialog(userAddressResponse: UserAddressResponse){
        val textAddressName  = getString(R.string.delivery_info_address_name_hint)
        val addressNameTitle = getString(R.string.delivery_info_modal_address_name_title)
        val textPositive = getString(R.string.app_ok)
        val dialogFields = arrayListOf(
            DialogField(
                key = "addressName",
                hint = textAddressName,
                autoShowError = true,
                customErrorValidation = this::validateAddressName,
                isNumberOnly = false
            )
        )
        // The result map is keyed by the DialogField key, so "addressName" here must match the key
        // declared above. The confirmed name is copied into the response before it is saved.
        dialogFragment = CommonDialogFragment.CommonDialogBuilder(addressNameTitle, textPositive, dialogFields)
            .setCallback(object : CommonDialogFragment.Callback{
                override fun onConfirm(fragment: CommonDialogFragment, result: Map<String, String>) {
                    viewModel.save(userAddressResponse.copy(addressName = result["addressName"]))
                    dialogFragment?.dismissAllowingStateLoss()
                }
            }).build()
        dialogFragment?.show(supportFragmentManager, null)
    }

    private fun showConfirmSaveDialog(userAddressResponse: UserAddressResponse){
        ElmedexDialog.Builder(this, DialogConfig.DialogStyle.BOTTOM_SHEET)
            .positiveButton(R.string.app_confirm) {
                // Confirming saves the pending response with the second argument true. Cancelling
                // only records the click and leaves the form as it is.
                viewModel.save(userAddressResponse, true)
                viewModel.trackClick(
                    TSClickTarget.UPDATE_CONFIRM,
                    binding.etDeliveryInfoAddressName
                        .getText()
                        .takeIf{ hasText(it) },
                    binding.etDeliveryInfoMemo
                        .getText()
                        .takeIf { hasText(it) }
                )
            }
            .negativeButton(R.string.app_cancel) {
                viewModel.trackClick(
                    TSClickTarget.UPDATE_CANCEL,
                    binding.etDeliveryInfoAddressName
                        .getText()
                        .takeIf{ hasText(it) },
                    binding.etDeliveryInfoMemo
                        .getText()
                        .takeIf { hasText(it) }
                )
            }
            .message(R.string.app_update_description)
            .title(R.string.app_update)
            .build()
            .show(supportFragmentManager, "confirmSave")
    }

    private fun showDeleteDialog() {
        ElmedexDialog.Builder(this, DialogConfig.DialogStyle.BOTTOM_SHEET)
            .positiveButton(R.string.app_delete_confirm) {
                // Deleting does not finish the activity directly; the deleted observer does that
                // once the view model reports the result.
                viewModel.delete()
                viewModel.trackClick(
                    TSClickTarget.DELETE_CONFIRM,
                    binding.etDeliveryInfoAddressName
                        .getText()
                        .takeIf{ hasText(it) },
                    binding.etDeliveryInfoMemo
                        .getText()
                        .takeIf { hasText(it) }
                )
            }
            .negativeButton(R.string.app_delete_cancel) {
                viewModel.trackClick(
                    TSClickTarget.DELETE_CANCEL,
                    binding.etDeliveryInfoAddressName
                        .getText()
                        .takeIf{ hasText(it) },
                    binding.etDeliveryInfoMemo
                        .getText()
                        .takeIf { hasText(it) }
                )
            }
            .message(R.string.app_delete_description)
            .title(R.string.app_delete_title)
            .build()
            .show(supportFragmentManager, "confirmSave")
    }

    private fun showReplaceDialog(userAddressResponse: UserAddressResponse) {
        ElmedexDialog.Builder(this, DialogConfig.DialogStyle.BOTTOM_SHEET)
            .positiveButton(R.string.app_confirm) {
                // Differs from the update confirmation only in passing true as the third argument
                // to save.
                viewModel.save(userAddressResponse, true, true)
                viewModel.trackClick(
                    TSClickTarget.REPLACE_CONFIRM,
                    binding.etDeliveryInfoAddressName
                        .getText()
                        .takeIf{ hasText(it) },
                    binding.etDeliveryInfoMemo
                        .getText()
                        .takeIf { hasText(it) }
                )
            }
            .negativeButton(R.string.app_cancel) {
                viewModel.trackClick(
                    TSClickTarget.REPLACE_CANCEL,
                    binding.etDeliveryInfoAddressName
                        .getText()
                        .takeIf{ hasText(it) },
                    binding.etDeliveryInfoMemo
                        .getText()
                        .takeIf { hasText(it) }
                )
            }
            .message(R.string.app_replace_description)
            .title(R.string.app_replace_title)
            .build()
            .show(supportFragmentManager, "confirmForceUpdate")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pin result is used. A result without the extra passes a null
        // GeoAddress to the view model.
        if (requestCode == REQUEST_GO_TO_PIN && resultCode == Activity.RESULT_OK) {
            val geoAddress = data?.getParcelableExtra<GeoAddress>(EXTRA_GEO_ADDRESS)
            viewModel.updateGeoAddress(geoAddress)
        }
    }

    companion object {
        /**
         * Request code shared by openPinLocation and onActivityResult.
         */
        private const val REQUEST_GO_TO_PIN = 1234
        /**
         * ADDED, UPDATED and DELETED are the result intent actions the caller receives.
         */
        private const val ADDED = "added"
        private const val UPDATED = "updated"
        private const val DELETED = "deleted"
        private const val USER_ADDRESS_RESPONSE = "user_address_response"
        private const val EXTRA_GEO_CODE_SERVICE_TYPE = "extra_geo_code_service"
        private const val EXTRA_GEO_ADDRESS = "extra_geo_address"

        fun newAddIntent(
            context: Context,
            placeId: String?,
            addressName: String?,
            formatAddress: String?,
            latitude: Double?,
            longitude: Double?,
            name: String?,
            phone: String?,
            region: String?,
            addressMemo: String?,
            geoCodeService: DeliveryMode?
        ): Intent {
            // The extras written here are what extractState later hands to
            // DeliveryInfoState.fromBundle.
            return Intent(context, DeliveryInfoActivity::class.java).apply {
                putExtra("mode", Mode.ADD)
                // Coordinates are stored only as a pair, and the formatted address only together
                // with them. For example, a latitude with a null longitude stores neither
                // coordinate nor the formatted address.
                if (latitude != null && longitude != null) {
                    putExtra("lat", latitude)
                    putExtra("lng", longitude)
                    if (formatAddress != null) putExtra("formatAddress", formatAddress)
                }
                putExtra("placeId", placeId)
                putExtra("addressName", addressName)
                putExtra("name", name)
                putExtra("phone", phone)
                putExtra("addressMemo", addressMemo)
                putExtra("region", region)
                putExtra(EXTRA_GEO_CODE_SERVICE_TYPE, geoCodeService)
            }
        }

        fun newEditIntent(
            context: Context,
            id: String?,
            placeId: String?,
            addressName: String?,
            formatAddress: String?,
            latitude: Double?,
            longitude: Double?,
            name: String?,
            phone: String?,
            region: String?,
            addressMemo: String?,
            isDeletable: Boolean,
            geoCodeService: DeliveryMode?
        ): Intent {
            return Intent(context, DeliveryInfoActivity::class.java).apply {
                // A null id always gives EDIT_NON_SAVED, whatever isDeletable says. Otherwise
                // isDeletable picks EDIT_WITH_DELETE over EDIT_SAVED.
                putExtra(
                    "mode", when {
                        id == null -> Mode.EDIT_NON_SAVED
                        isDeletable -> Mode.EDIT_WITH_DELETE
                        else -> Mode.EDIT_SAVED
                    }.modeString
                )
                putExtra("id", id)
                putExtra("placeId", placeId)
                if (latitude != null && longitude != null) {
                    putExtra("lat", latitude)
                    putExtra("lng", longitude)
                    if (formatAddress != null) putExtra("formatAddress", formatAddress)
                }
                putExtra("addressName", addressName)
                putExtra("name", name)
                putExtra("phone", phone)
                putExtra("addressMemo", addressMemo)
                putExtra("region", region)
                putExtra(EXTRA_GEO_CODE_SERVICE_TYPE, geoCodeService)
            }

        }

        /**
         * Opens an empty add form: only the mode and geocode service are stored, so fromBundle
         * receives no address fields.
         */
        fun newIntent(
            context: Context, geoCodeService: DeliveryMode?
        ): Intent {
            return Intent(context, DeliveryInfoActivity::class.java).apply {
                putExtra("mode", Mode.ADD.modeString)
                putExtra(EXTRA_GEO_CODE_SERVICE_TYPE, geoCodeService)
            }
        }
    }
}

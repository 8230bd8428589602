/*
 * Shows an error screen with the error code from the navigation arguments and a confirm button
 * that hands the current activity to the view model. The screen then reacts to two view-model
 * flows. Each phone number emitted opens a confirmation dialog whose positive button passes that
 * number to handleLink, which the EventTracker delegate supplies. Each non-null CsUiModel opens a
 * non-cancelable ElmedexDialog. The toolbar's navigation action finishes the host activity.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs

import com.elmedex.fmc.databinding.FragmentErrorPhoneBinding
import com.elmedex.linemanshared.R2
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeNotNull
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.elmedex.linemanshared.utils.LinkHandler
import com.elmedex.linemanshared.utils.EventTracker

import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorVerifiedPhoneNumberFragment : BaseFragment(), LinkHandler by EventTracker() {

    private var _binding: FragmentErrorPhoneBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!
    /**
     * Resolved lazily on first access; initViews reads errorCode here to fill the error text.
     */
    private val navArgs by navArgs<ErrorVerifiedPhoneNumberFragmentArgs>()
    private val viewModel by viewModel<ErrorVerifiedPhoneNumberViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentErrorPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so initViews has set up the views before any emission can open
        // a dialog.
        observeViewModel()
    }

    private fun initViews() {
        binding.toolbar.setOnNavigationClickListener { onNavigationClick() }
        binding.tvErrorCode.text = getString(R2.AppStrings.errorCodeFormat, navArgs.errorCode)
        setLoading(false)
        // requireActivity throws if the fragment is detached, so the activity is read at click
        // time rather than stored.
        binding.btnConfirm.setOnClickListener { viewModel.onConfirmClick(requireActivity()) }
    }

    private fun observeViewModel() {
        // Each emitted number builds and shows a new dialog; confirming hands the number to
        // handleLink from the delegated LinkHandler.
        observe(viewModel.phoneNumberFlow) { csPhoneNumber: String ->
            AlertDialog.Builder(requireContext())
                .setCancelable(true)
                .setTitle(getString(R2.AppStrings.csCallDialogTitle))
                .setPositiveButton(getString(R2.AppStrings.dialogConfirm)) { _, _ ->
                    handleLink(context, csPhoneNumber)
                }
                .setNegativeButton(getString(R2.AppStrings.dialogCancel), null)
                .create()
                .show()
        }
        observeNotNull(viewModel.uiModelFlow, ::showUiModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree after the view is destroyed; any later binding access throws
        // through the non-null assertion.
        _binding = null
    }

    override fun onNavigationClick() {
        (activity)?.finish()
    }

    private fun showUiModel(uiModel: CsUiModel) {
        val dialogBuilder = ElmedexDialog.Builder(requireContext())
        dialogBuilder.setTitle(uiModel.title)
        dialogBuilder.setMessage(uiModel.message)
        // A null buttonText becomes an empty label, and the click listener adds no action of its
        // own.
        dialogBuilder.setButton(uiModel.buttonText.orEmpty(), onButtonNeutralClickListener = { })
        dialogBuilder.setCancelable(false)
        // Using childFragmentManager ties the dialog to this fragment's lifecycle; no tag is
        // given.
        dialogBuilder.show(childFragmentManager, null)
    }

}

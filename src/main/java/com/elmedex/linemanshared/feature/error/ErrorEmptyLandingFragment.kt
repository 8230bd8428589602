package com.elmedex.linemanshared.feature.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar

import base.BaseFragment

open class ErrorEmptyLandingFragment : BaseFragment() {
    companion object{
        const val INITIAL_ZERO : Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.linecorp.linemanth.R.layout.fragment_error_empty_landing, container, false)
    }

    /**
     * Subclasses can't override this. The toolbar's navigation button is always wired to
     * closeScreen before setupViews runs.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ElmedexToolbar>(com.linecorp.linemanth.R.id.toolbar_error_empty).apply {
            setOnNavigationClickListener { closeScreen() }
        }
        setupViews()
    }

    /**
     * Finishes the whole hosting activity, not just this fragment. Does nothing when the fragment
     * is detached and activity is null.
     */
    final override fun closeScreen() {
        activity?.finish()
    }
}

/*
 * Dialog fragment that shows an error or empty landing screen with a toolbar. onCreateView
 * inflates the layout. onViewCreated then binds the toolbar, wires its navigation click to
 * navigateBack and calls the base class's setActive(true). navigateBack finishes the hosting
 * activity rather than only dismissing this dialog.
 */
package com.elmedex.fmc.food.feature.common.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmedex.fmc.R
import com.elmedex.linemanshared.common.base.BaseDialogFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar

class ErrorEmptyLandingFragment: BaseDialogFragment() {
    lateinit private var toolbar: ElmedexToolbar


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater
                .inflate(R.layout.fragment_error_empty_landing
                        ,container
                        ,false)
    }


    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        with(view) {
            bindToolbar(this)
        }

        // The toolbar must be bound first, because reading this lateinit property before
        // assignment throws UninitializedPropertyAccessException.
        with(toolbar) {
            setOnNavigationClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    navigateBack()
                }
            })
        }

        setActive(true)
    }

    private fun bindToolbar(view: View) {
        toolbar = view.findViewById(R.id.toolbar_error_empty)
    }

    override fun navigateBack() {
        // If the fragment is detached, activity is null and the click does nothing.
        activity?.let {
            with(it) {finish()}
        }
    }

    companion object {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}

/*
 * Binds the restaurant menu option screen. inflate creates the layout with no parent, requires its
 * root to be a ConstraintLayout and passes it to the constructor, which resolves each view once
 * with findViewById in declaration order. The header, cover image, option list, app bar and
 * toolbar sit beside the add-to-cart, delete and amount-stepper controls, and all are reached from
 * the same root. Every property has a non-null declared type, so a missing id makes the binding
 * fail while it is being built.
 */
package com.elmedex.fmc.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmedex.linemanshared.common.view.linemandls.ElmedexUssdRedeemCard
import com.google.android.material.appbar.AppBarLayout
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexIconButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexStepperButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText

/** Binding for fragment_restaurant_menu_option. */
class FragmentRestaurantMenuOptionBinding(private val root: ConstraintLayout) : ViewBinding {
    /**
     * The constructor is public, so any ConstraintLayout that already holds these ids can be
     * wrapped directly, without going through inflate.
     */
    val layoutRestaurantMenuDetailRoot: ConstraintLayout = root
    val layoutRestaurantMenuDetailOptionContainer: CoordinatorLayout = root.findViewById(R.id.layoutRestaurantMenuDetailOptionContainer)
    val imgRestaurantMenuDetailCoverImage: ImageView = root.findViewById(R.id.imgRestaurantMenuDetailCoverImage)
    val tvRestaurantMenuDetailTitle: ElmeDexText = root.findViewById(R.id.tvRestaurantMenuDetailTitle)
    val tvRestaurantMenuDetailDescription: ElmeDexText = root.findViewById(R.id.tvRestaurantMenuDetailDescription)
    val rcvRestaurantMenuDetailOption: RecyclerView = root.findViewById(R.id.rcvRestaurantMenuDetailOption)
    val layoutRestaurantMenuDetailHeader: LinearLayout = root.findViewById(R.id.layoutRestaurantMenuDetailHeader)
    val tbRestaurantMenuDetail: Toolbar = root.findViewById(R.id.tbRestaurantMenuDetail)
    val layoutRestaurantMenuDetailAppBar: AppBarLayout = root.findViewById(R.id.layoutRestaurantMenuDetailAppBar)
    val tvRestaurantMenuDetailToolbarTitle: ElmeDexText = root.findViewById(R.id.tvRestaurantMenuDetailToolbarTitle)
    val viewStatusBarPlaceHolder: View = root.findViewById(R.id.viewStatusBarPlaceHolder)
    val btnRestaurantMenuDetailBack: ElmeDexIconButton = root.findViewById(R.id.btnRestaurantMenuDetailBack)
    val viewRestaurantMenuDetailCoverImageOverlay: View = root.findViewById(R.id.viewRestaurantMenuDetailCoverImageOverlay)
    val elmedexUssdRedeemCardRestaurantMenuOption: ElmedexUssdRedeemCard = root.findViewById(R.id.elmedexUssdRedeemCardRestaurantMenuOption)
    val btnRestaurantMenuDetailAddToCart: ElmeDexCartButton = root.findViewById(R.id.btnRestaurantMenuDetailAddToCart)
    val btnRestaurantMenuDetailDelete: ElmeDexButton = root.findViewById(R.id.btnRestaurantMenuDetailDelete)
    val amountStepper: ElmeDexStepperButton = root.findViewById(R.id.amountStepper)

    override fun getRoot(): ConstraintLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentRestaurantMenuOptionBinding(inflater.inflate(R.layout.fragment_restaurant_menu_option, null, false) as ConstraintLayout)
    }
}

/*
 * Custom ConstraintLayout that inflates one layout holding two cards: the expand card is shown
 * when the title is non-empty, the collapse card otherwise, and each card has its own copy of the
 * leading icon. Every display change goes through applyUiState, which compares an immutable
 * UiState with currentUiState, touches only the views whose values changed, and then stores the
 * new state. The public setters build the next state by copying the current one with one part
 * replaced. For saving, UiState and the child view states are packed into one SavedState, since
 * child dispatch is limited to this view itself.
 */
package com.elmedex.linemanshared.feature.grouporder

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import clicklistener.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.elmedex.linemanshared.R as SharedR
import com.elmedex.linemanshared.databinding.ViewgroupGroupOrderingButtonBinding
import com.sinaseyfi.advancedcardview.AdvancedCardView
import viewstate.restoreChildViewStates
import viewstate.saveChildViewStates

class ElmedexGroupOrderingButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Immutable snapshot of what the button shows, compared by all three fields; it is Parcelable
     * so SavedState can carry it.
     */
    private class UiState(
        @DrawableRes
        val leadingIconResourceId: Int?,
        val leadingIconUrl: String?,
        val titleText: String?
    ) : Parcelable {
        private class UiStateCreator : Parcelable.Creator<UiState> {
            override fun createFromParcel(parcel: Parcel) = UiState(
                parcel.run {
                    // Reads a nullable Int written as a flag and then the value, matching
                    // writeToParcel: an id of 5 is written as 1, 5 and read back as 5, while null
                    // is written as 0 and read as null. The two strings follow in the same order.
                    if (readInt() == 0) null else readInt()
                },
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UiState?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dst: Parcel, flags: Int) {
            // The also block returns the id itself, so the elvis branch runs only when the id is
            // null.
            leadingIconResourceId?.also {
                dst.writeInt(1)
                dst.writeInt(it)
            } ?: dst.writeInt(0)
            dst.writeString(leadingIconUrl)
            dst.writeString(titleText)
        }

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is UiState -> return false
                leadingIconResourceId != other.leadingIconResourceId -> return false
                leadingIconUrl != other.leadingIconUrl -> return false
                titleText != other.titleText -> return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Mixes the fields with the multiplier 31 and counts null fields as 0, which keeps it
            // consistent with equals.
            var result = leadingIconResourceId?.hashCode() ?: 0
            result = 31 * result + (leadingIconUrl?.hashCode() ?: 0)
            result = 31 * result + (titleText?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "UiState(leadingIconResourceId=$leadingIconResourceId, " +
            "leadingIconUrl=$leadingIconUrl, titleText=$titleText)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiState> = UiStateCreator()

            // Omitted arguments keep the values of the given state
            fun copyWith(
                uiState: UiState,
                @DrawableRes leadingIconResourceId: Int? = uiState.leadingIconResourceId,
                leadingIconUrl: String? = uiState.leadingIconUrl,
                titleText: String? = uiState.titleText
            ) = UiState(
                leadingIconResourceId,
                leadingIconUrl,
                titleText
            )
        }
    }

    private lateinit var buttonCollapseLayout: AdvancedCardView
    private lateinit var buttonExpandLayout: AdvancedCardView
    private lateinit var clickArea: View
    private lateinit var leadingIconCollapse: ImageView
    private lateinit var leadingIconExpand: ImageView
    private lateinit var titleText: ElmeDexText

    /**
     * Only applyUiState sets this. The setters and onSaveInstanceState read it, so a state must be
     * applied first, as the constructor does when attributes are given.
     */
    private lateinit var currentUiState: UiState

    init {
        // The view is inflated without attaching and then added, so the layout root becomes a
        // single child of this view.
        LayoutInflater.from(context).inflate(R.layout.viewgroup_group_ordering_button, this, false).also { view ->
            addView(view)

            ViewgroupGroupOrderingButtonBinding.bind(view).also {
                clickArea = it.groupButtonClickArea
                titleText = it.tvGroupButtonTitleText
                buttonExpandLayout = it.acvGroupOrderCardExpand
                buttonCollapseLayout = it.acvGroupOrderCardCollapse
                leadingIconExpand = it.ivGroupButtonLeadIconExpand
                leadingIconCollapse = it.ivGroupButtonLeadIconCollapse
            }
        }

        attrs?.let {
            context.obtainStyledAttributes(it, SharedR.styleable.ElmedexGroupOrderingButton, 0, 0)
        }?.also {
            // Index 0 holds the leading icon resource, index 1 the title text
            val leadingIconResourceId = it.getResourceId(0, -1).takeIf { id -> id != -1 }
            val titleText = it.getString(1)

            // Both values are already read, so the typed array is recycled before the state is
            // applied.
            it.recycle()

            applyUiState(
                UiState(
                    leadingIconResourceId = leadingIconResourceId,
                    titleText = titleText,
                    leadingIconUrl = null
                )
            )
        }
    }

    /**
     * Child views are not frozen or thawed on their own. Their states travel inside SavedState
     * through saveChildViewStates and restoreChildViewStates.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
        dispatchFreezeSelfOnly(container)

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            return super.onRestoreInstanceState(state)
        } else {
            state.run {
                superState?.also { super.onRestoreInstanceState(it) }
                childrenState?.also { restoreChildViewStates(it) }
                // When no UiState was saved, this falls back to the party icon with no URL and no
                // title.
                applyUiState(uiState ?: UiState(R.drawable.lm_party_icon, null, null))
            }
        }
    }

    /**
     * If the superclass returns no state, nothing is saved for this view.
     */
    override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()?.let {
        SavedState(it).apply {
            uiState = currentUiState
            childrenState = saveChildViewStates()
        }
    }

    /**
     * Setting a resource id clears the URL, so the two icon sources never compete. Passing null
     * clears both, and the default icon is shown.
     */
    fun setLeadingIcon(@DrawableRes resourceId: Int?) =
        applyUiState(UiState.copyWith(currentUiState, resourceId, null))

    /**
     * Setting a URL clears the resource id. Passing null clears both, and the default icon is
     * shown.
     */
    fun setLeadingIcon(url: String?) =
        applyUiState(UiState.copyWith(currentUiState, null, url))

    fun setOnDebouncedCLickListener(listener: (View?, Long?) -> Unit) =
            clickArea.setDebouncedClickListener(listener)

    fun setText(text: String?) =
            applyUiState(UiState.copyWith(currentUiState, titleText = text))

    /**
     * Uses the text now in the TextView rather than the state, so it must run after the text is
     * written.
     */
    private fun updateExpandCollapseVisibility(){
        if (!titleText.text.isNullOrEmpty()){
            buttonExpandLayout.isVisible = true
            buttonCollapseLayout.isVisible = false
        } else {
            buttonExpandLayout.isVisible = false
            buttonCollapseLayout.isVisible = true
        }
    }

    private fun applyUiState(uiState: UiState) {
        uiState.titleText.also {
            // On the first call the text is always written, because there is no previous state to
            // compare with.
            if (!::currentUiState.isInitialized || currentUiState.titleText != it) {
                if (!it.isNullOrEmpty()) {
                    titleText.text = it
                } else {
                    // Both null and empty titles show as empty text, so either one selects the
                    // collapse card.
                    titleText.text = ""
                }
                updateExpandCollapseVisibility()
            }
        }

        when {
            ::currentUiState.isInitialized
                && currentUiState.leadingIconResourceId == uiState.leadingIconResourceId
                && currentUiState.leadingIconUrl == uiState.leadingIconUrl -> Unit

            // Reached only when the icon changed or on the first call. A resource id wins over a
            // URL when both are set.
            uiState.leadingIconResourceId != null -> {
                leadingIconExpand.setImageResource(uiState.leadingIconResourceId)
                leadingIconCollapse.setImageResource(uiState.leadingIconResourceId)
                updateExpandCollapseVisibility()
            }

            uiState.leadingIconUrl != null -> {
                // Glide requests are tied to this view. Each card's icon loads the same URL
                // separately.
                Glide.with(this).load(uiState.leadingIconUrl).into(leadingIconExpand)
                Glide.with(this).load(uiState.leadingIconUrl).into(leadingIconCollapse)
                updateExpandCollapseVisibility()
            }

            else -> {
                // With neither a resource nor a URL, both cards show the default party icon.
                leadingIconExpand.setImageResource(R.drawable.lm_party_icon)
                leadingIconCollapse.setImageResource(R.drawable.lm_party_icon)
                updateExpandCollapseVisibility()
            }
        }

        // Stored last, so the comparisons above see the previous state.
        currentUiState = uiState
    }

    /**
     * Carries the superclass state, the child view states and the UiState.
     */
    private class SavedState : AbsSavedState {
        var childrenState: SparseArray<Parcelable>? = null
        var uiState: UiState? = null

        internal constructor(
            src: Parcel,
            loader: ClassLoader?
        ) : super(src, loader) {
            // Fields are read in the order writeToParcel writes them: super state, then children,
            // then uiState.
            childrenState = src.readSparseArray<Parcelable>(loader)
            // UiState's own class loader is used so that its CREATOR can be found.
            uiState = src.readParcelable<UiState>(UiState::class.java.classLoader)
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(dst: Parcel, flags: Int) {
            super.writeToParcel(dst, flags)
            dst.writeSparseArray(childrenState)
            dst.writeParcelable(uiState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader) =
                        SavedState(source, loader)

                    // Without a loader, null is passed through to readSparseArray.
                    override fun createFromParcel(source: Parcel) = SavedState(source, null)
                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }
}

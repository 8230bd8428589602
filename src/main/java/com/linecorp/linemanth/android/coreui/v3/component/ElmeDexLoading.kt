/*
 * Wraps an inflated loading indicator in a FrameLayout and drives its color and determinate or
 * indeterminate mode from a small UiState value. The property setters copy the current state with
 * one field changed and pass it to applyUiState. That method pushes to the indicator only the
 * fields that differ from the previous state, then stores the new state. Saving packs UiState and
 * the child view states into SavedState, and restoring applies both again. LoadingColor links the
 * integer codes 0 to 3 to ElmeDexColor values.
 */
package com.linecorp.linemanth.android.coreui.v3.component

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.customview.view.AbsSavedState
import com.linecorp.linemanth.android.coreui.v3.util.UiHelpers
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import com.elmedex.coreui.R
import com.elmedex.coreui.databinding.LmdsV3ViewgroupLoadingBinding
import kotlinx.parcelize.Parcelize

class ElmeDexLoading constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    private val binding: LmdsV3ViewgroupLoadingBinding
    /**
     * Assigned only by applyUiState. When attrs is null it is set to the XML attribute defaults in
     * init.
     */
    private lateinit var currentUiState: UiState

    init {
        // Inflated without a parent, then added here so the indicator's root becomes a child of
        // this layout.
        binding = LmdsV3ViewgroupLoadingBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ElmeDexLoading_V3, 0, 0).apply {
                // The defaults of 2 (GRAY_100) and true match the UiState used when attrs is null.
                val initialColor = getInt(R.styleable.ElmeDexLoading_V3_lmLoadingColor, 2)
                val isIndeterminate = getBoolean(R.styleable.ElmeDexLoading_V3_lmLoadingIndeterminate, true)
                // The values are already in locals, so recycling before applyUiState is fine.
                recycle()
                // On this first call currentUiState is not yet initialized, so applyUiState pushes
                // both color and mode.
                applyUiState(UiState(initialColor, isIndeterminate))
            }
        } ?: applyUiState(UiState(color = 2, isIndeterminate = true))
    }

    var loadingColor: LoadingColor
        get() = when (currentUiState.color) {
            0 -> LoadingColor.WHITE
            1 -> LoadingColor.GREEN
            2 -> LoadingColor.GRAY_100
            3 -> LoadingColor.GRAY_300
            // Unknown values fall back to GRAY_100.
            else -> LoadingColor.GRAY_100
        }
        set(color) {
            // Only the color changes, and isIndeterminate is kept. Setting the color already
            // stored makes no indicator call.
            applyUiState(currentUiState.copy(color = color.colorValue))
        }
    var indeterminate: Boolean
        get() = currentUiState.isIndeterminate
        set(indeterminate) {
            applyUiState(currentUiState.copy(isIndeterminate = indeterminate))
        }

    /**
     * Progress is not part of UiState, so onSaveInstanceState does not save it. The true argument
     * asks for an animated change.
     */
    fun setProgress(progress: Int) {
        binding.loadingIndicator.setProgressCompat(progress, true)
    }

    private fun applyUiState(uiState: UiState) {
        // A null oldState forces both branches below, so the first call always configures the
        // indicator fully.
        val oldState = if (::currentUiState.isInitialized) currentUiState else null
        val colorValue = uiState.color
        // For example, an old color of 2 and a new color of 2 skips setIndicatorColor.
        if (oldState == null || oldState.color != colorValue) {
            val color = when (colorValue) {
                0 -> LoadingColor.WHITE
                1 -> LoadingColor.GREEN
                2 -> LoadingColor.GRAY_100
                3 -> LoadingColor.GRAY_300
                // Unknown values fall back to GRAY_100.
                else -> LoadingColor.GRAY_100
            }
            binding.loadingIndicator.setIndicatorColor(color.elmeDexColor.toColorInt())
        }

        val isIndeterminate = uiState.isIndeterminate
        if (oldState == null || oldState.isIndeterminate != isIndeterminate) {
            binding.loadingIndicator.setIndeterminate(isIndeterminate)
        }

        // Assigned last so that the comparisons above still see the previous state.
        currentUiState = uiState
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass returns null, no SavedState is built and the UI state is not saved.
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).apply {
                uiState = currentUiState
                viewStates = UiHelpers.saveChildViewStates(this@ElmeDexLoading)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // The superclass state is restored first, then the children, then this view's own UiState.
        state.superState?.let { superState -> super.onRestoreInstanceState(superState) }

        // Children get their states from here because the dispatch overrides below freeze and thaw
        // only this view.
        state.viewStates?.let { viewState -> UiHelpers.restoreChildViewStates(this@ElmeDexLoading, viewState) }
        // A missing uiState falls back to the same defaults as init.
        applyUiState(state.uiState ?: UiState(color = 2, isIndeterminate = true))
    }

    // Child view states are kept in SavedState instead of the shared container.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    @Parcelize
    data class UiState(
        @LoadingColorValue val color: Int,
        val isIndeterminate: Boolean
    ) : Parcelable

    class SavedState : AbsSavedState {
        var viewStates: SparseArray<Parcelable>? = null
        var uiState: UiState? = null

        /**
         * Reads in the same order as writeToParcel: the superclass fields, then the sparse array,
         * then UiState.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            viewStates = parcel.readSparseArray(loader)
            // Uses the class loader of UiState, not the loader passed in.
            uiState = parcel.readParcelable(UiState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeSparseArray(viewStates)
            out.writeParcelable(uiState, flags)
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                // This path passes a null loader on to the AbsSavedState constructor.
                override fun createFromParcel(source: Parcel) = SavedState(source, null)
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    /**
     * colorValue must match the integer codes in the when tables above.
     */
    enum class LoadingColor(val colorValue: Int, val elmeDexColor: ElmeDexColor) : Parcelable {
        WHITE(0, ElmeDexColor.White),
        GREEN(1, ElmeDexColor.Green600),
        GRAY_100(2, ElmeDexColor.Gray100),
        GRAY_300(3, ElmeDexColor.Gray300);
        override fun describeContents() = 0
        /**
         * The constant's name is written, and createFromParcel reads it back with valueOf.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

        private class LoadingColorCreator : Parcelable.Creator<LoadingColor> {
            // A null string throws, and so does an unknown name in valueOf.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<LoadingColor>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoadingColor> = LoadingColorCreator()
        }
    }

    /**
     * SOURCE retention means the annotation does not exist at runtime. It only tags UiState.color
     * as holding a LoadingColor code.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoadingColorValue
}

/*
 * Shows a transient bottom bar whose content is a card holding an icon, a title, a description and
 * an action button, all inflated from one binding. The bar clears its own padding and background
 * so only the card is visible. It dismisses itself when the given lifecycle stops. The content
 * view's setters fill the child views and turn on their visibility, and its alignment setting
 * decides the text gravity and whether the icon and action are hidden.
 */
package com.linecorp.linemanth.android.coreui.v3.component.snackbar

import alignment.Alignment
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.elmedex.coreui.databinding.LmdsV3ViewgropSnackbarBinding

class ElmeDexSnackbar(
  private val contentView: SnackbarContentView,
  parent: ViewGroup,
  lifecycle: Lifecycle?
) : BaseTransientBottomBar<ElmeDexSnackbar>(parent, contentView, contentView), LifecycleObserver {

  init {
    // Padding and background are cleared on the bar's wrapping view, so only the card's own shape
    // and colour show.
    view.setPadding(0, 0, 0, 0)
    view.setBackgroundColor(Color.TRANSPARENT)
    // With a null lifecycle nothing is observed, so the bar is never dismissed automatically on
    // stop.
    lifecycle?.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onLifeCycleEvent() {
    // Reached on ON_STOP, so leaving the screen removes the bar as a manual dismissal.
    dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL)
  }

  companion object {
    const val DEFAULT_MODE = 0
  }

  class SnackbarContentView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : MaterialCardView(context, attrs, defStyleAttr), ContentViewCallback {
    /**
     * Both callbacks are empty, so the card adds no motion of its own while the bar shows or
     * hides.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}

    /* UI Components */
    private lateinit var iconView: ImageView
    private lateinit var titleView: ElmeDexText
    private lateinit var descriptionView: ElmeDexText
    private lateinit var actionButton: ElmeDexButton

    /* Variables */
    private var gravity: Int = Gravity.NO_GRAVITY

    init {
      // The layout is inflated without a parent and then added to the card; the lateinit fields
      // are assigned here, before any setter can read them.
      LmdsV3ViewgropSnackbarBinding.inflate(LayoutInflater.from(context)).also { binding ->
        addView(binding.root)
        iconView = binding.imgElmedexSnackBarIcon
        titleView = binding.tvElmedexSnackBarTitle
        descriptionView = binding.tvElmedexSnackBarDescription
        actionButton = binding.tvElmedexSnackBarAction
      }
    }

    /**
     * Returns the Gravity constant and not an Alignment; it stays NO_GRAVITY until setAlignment is
     * called.
     */
    fun getAlignment(): Int = gravity

    fun setAlignment(alignment: Alignment) {
      when (alignment) {
        // A centered bar carries text only.
        Alignment.CENTER -> {
          // hide icon and action
          iconView.visibility = View.GONE
          actionButton.visibility = View.GONE
          gravity = Gravity.CENTER
        }
        else -> {
          // This branch sets no visibility, so an icon or action hidden by an earlier CENTER call
          // stays gone.
          gravity = Gravity.START
        }
      }
      titleView.gravity = gravity
      descriptionView.gravity = gravity
    }

    fun setIcon(res: Int) {
      iconView.setImageResource(res)
      // The icon becomes visible only when an image is set.
      iconView.visibility = View.VISIBLE
    }

    fun setTitle(text: String?) {
      titleView.text = text
    }

    fun setTitle(@StringRes textId: Int) {
      titleView.setText(textId)
    }

    fun setDescription(text: String?) {
      descriptionView.text = text
      // The description becomes visible even when the text is null.
      descriptionView.visibility = View.VISIBLE
    }

    fun setDescription(@StringRes textId: Int) {
      descriptionView.setText(textId)
      descriptionView.visibility = View.VISIBLE
    }
  }
}

/*
 * Cycler row definitions for the friend chooser: the two match objects sort each item into a
 * contact or loading row, the creators inflate and bind those rows, and ContactListUpdate swaps in
 * a new item list. Row callbacks (an action tap, the loading row being bound) go back through the
 * shared LineFriendContactRecycler.
 */
package friendchooser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elmedex.linemanshared.databinding.ViewHolderLineFriendsContactBinding
import com.elmedex.linemanshared.databinding.ViewHolderLineFriendsLoadingBinding
import com.elmedex.linemanshared.feature.friend.data.LineFriendContactUiModel
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource

/** Picks the contact rows out of the chooser's items. */
object ContactRowMatch : (LineFriendContactUiModel) -> LineFriendContactUiModel.InviteContact? {
    override fun invoke(item: LineFriendContactUiModel) = item as? LineFriendContactUiModel.InviteContact
}

/** Picks the loading row (more contacts are being fetched) out of the chooser's items. */
object LoadingRowMatch : (LineFriendContactUiModel) -> LineFriendContactUiModel.Loading? {
    override fun invoke(item: LineFriendContactUiModel) = item as? LineFriendContactUiModel.Loading
}

/**
 * Inflated without a parent, the root has no layout params; these make the row span the list's
 * width and wrap its height.
 */
private fun fullWidth(view: View) {
    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** A contact row: picture, name, subtitle (colour, icon) and the action button, which reports the contact. */
class ContactRowCreator(private val adapter: LineFriendContactRecycler) :
    (Recycler.Creator<LineFriendContactUiModel.InviteContact, View>, Context) -> Unit {
    override fun invoke(creator: Recycler.Creator<LineFriendContactUiModel.InviteContact, View>, context: Context) {
        val binding = ViewHolderLineFriendsContactBinding.inflate(LayoutInflater.from(context))
        // Saved before any bind so that a contact without subTitleColor restores the layout's own
        // colours on a reused row.
        val defaultSubTitleColors = binding.subTitle.textColors
        fullWidth(binding.root)
        creator.view = binding.root
        // This bind lambda runs again for each item the view is reused for, so every field is set
        // or reset rather than left from the previous contact.
        creator.bind { index, contact ->
            binding.title.text = contact.title
            binding.subTitle.text = contact.subTitle
            binding.subTitle.isVisible = !contact.subTitle.isNullOrEmpty()
            contact.subTitleColor?.let { binding.subTitle.setTextColor(it) } ?: binding.subTitle.setTextColor(defaultSubTitleColors)
            binding.subTitleIcon.isVisible = contact.startSubTitleIcon != null
            contact.startSubTitleIcon?.let { load(binding.subTitleIcon, it) }
            // Without an image, the pending Glide load is cancelled and the picture emptied, so a
            // reused row neither shows nor later receives the previous contact's photo.
            contact.profileImage?.let { load(binding.contactImage, it) } ?: run {
                Glide.with(binding.contactImage).clear(binding.contactImage)
                binding.contactImage.setImageDrawable(null)
            }
            binding.actionButton.text = contact.buttonText
            binding.actionButton.isVisible = !contact.buttonText.isNullOrEmpty()
            binding.actionButton.isEnabled = contact.isActionButtonEnabled
            binding.actionButton.setOnClickListener {
                // A missing mid or data is sent as an empty string or an empty Bundle.
                adapter.onContactClick(index, contact.mid.orEmpty(), contact.data ?: Bundle())
            }
        }
    }

    private fun load(view: android.widget.ImageView, image: LineFriendContactUiModel.ImageResource) {
        val request = Glide.with(view).load(image.url)
        (if (image.placeholder != -1) request.placeholder(image.placeholder) else request).into(view)
    }
}

/** The loading row at the end of the list: showing it asks for the next contacts. */
class LoadingRowCreator(private val adapter: LineFriendContactRecycler) :
    (Recycler.Creator<LineFriendContactUiModel.Loading, View>, Context) -> Unit {
    override fun invoke(creator: Recycler.Creator<LineFriendContactUiModel.Loading, View>, context: Context) {
        val binding = ViewHolderLineFriendsLoadingBinding.inflate(LayoutInflater.from(context))
        fullWidth(binding.root)
        creator.view = binding.root
        // Every bind of the loading row calls onLoadMore, so it may fire more than once while the
        // same page is still loading.
        creator.bind { _, _ -> adapter.onLoadMore() }
    }
}

/** Puts the given contacts in the chooser's list. */
class ContactListUpdate(
    private val contacts: List<LineFriendContactUiModel>,
    private val adapter: LineFriendContactRecycler,
) : (Recycler.Update<LineFriendContactUiModel>) -> Unit {
    override fun invoke(update: Recycler.Update<LineFriendContactUiModel>) {
        // Replaces the whole data set with the given list.
        update.data = contacts.toDataSource()
    }
}

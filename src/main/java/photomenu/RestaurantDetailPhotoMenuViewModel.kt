/*
 * Loads a restaurant's photo menu pages and shows them in a ViewPager2. The fragment's behaviour
 * is split into standalone observers, callbacks and listeners, each holding the
 * RestaurantDetailPhotoMenuFragment and changing its views. The args carry the restaurant id out
 * to navigation and back in from a Bundle. The view model needs restaurantId set before
 * LoadPhotoMenuTask runs loadPhotoMenu. That load publishes pages, which PhotoMenuPagesObserver
 * turns into a fresh adapter, and any failure message to messageEvent, with showProgress marking
 * when the request starts and ends.
 */
package photomenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.elmedex.base.presentation.event.Event
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.show
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.photomenu.RestaurantDetailPhotoMenuFragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.http.GET
import retrofit2.http.Path

/** Opens the restaurant's photo menu (navgraph_restaurant_detail). */
class RestaurantDetailPhotoMenuFragmentArgs(val restaurantId: String) : NavArgs, NavDirections {
    /**
     * The directions point at the photo menu fragment destination and store the id under the same
     * "restaurantId" key that fromBundle reads.
     */
    override fun getActionId(): Int = R.id.restaurantDetailPhotoMenuFragment
    override fun getArguments(): Bundle = Bundle().apply { putString("restaurantId", restaurantId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RestaurantDetailPhotoMenuFragmentArgs(bundle.getString("restaurantId").orEmpty())
    }
}

/** One photographed page of the restaurant's menu. */
class PhotoMenuPage(val title: String?, val imageUrl: String?)

class PhotoMenuResponse(val data: List<PhotoMenuPage>?)

interface PhotoMenuRemoteDataSource {
    @GET("/mobile/food/restaurants/{restaurantId}/photo-menus")
    suspend fun getPhotoMenus(@Path("restaurantId") restaurantId: String): PhotoMenuResponse
}

/** The restaurant's photo menu pages, loaded from the backend while a progress shows. */
class RestaurantDetailPhotoMenuViewModel(private val remote: PhotoMenuRemoteDataSource) : ViewModel() {
    /**
     * Empty until the caller sets it; loadPhotoMenu does nothing while it is empty.
     */
    var restaurantId: String = ""

    val showProgress = MutableLiveData<Event<Boolean>>()
    val messageEvent = MutableLiveData<String?>()
    private val mutablePages = MutableLiveData<List<PhotoMenuPage>>()
    val pages: LiveData<List<PhotoMenuPage>> get() = mutablePages

    suspend fun loadPhotoMenu() {
        if (restaurantId.isEmpty()) return
        showProgress.value = Event(true)
        try {
            // A null data list shows as no pages. A success also clears any earlier message.
            mutablePages.value = remote.getPhotoMenus(restaurantId).data.orEmpty()
            messageEvent.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure keeps the earlier pages and publishes its message. A null message
            // shows nothing in MessageEventObserver. The progress still turns off below.
            messageEvent.value = e.message
        }
        showProgress.value = Event(false)
    }
}

/** Loads the photo menu (started each time the page starts). */
class LoadPhotoMenuTask(
    private val viewModel: RestaurantDetailPhotoMenuViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the continuation are not used; the task only awaits the load.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPhotoMenu()
}

/** The pages, one photo with its title each. */
class PhotoMenuPagerAdapter(private val pages: List<PhotoMenuPage>) : RecyclerView.Adapter<PhotoMenuPagerAdapter.Holder>() {
    /**
     * Both views are looked up once per inflated page, so binding only sets them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageview_food_restaurant_detail_photo_menu_page)
        val title: TextView = view.findViewById(R.id.textview_food_restaurant_detail_photo_menu_page_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_food_restaurant_detail_photo_menu_page, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val page = pages[position]
        holder.title.text = page.title
        Glide.with(holder.image).load(page.imageUrl).into(holder.image)
    }

    override fun getItemCount() = pages.size
}

class PhotoMenuPagesObserver(private val fragment: RestaurantDetailPhotoMenuFragment) : Observer<List<PhotoMenuPage>> {
    override fun onChanged(value: List<PhotoMenuPage>) {
        // Each emitted list gets a new adapter built over it, replacing the old one.
        fragment.viewPager.adapter = PhotoMenuPagerAdapter(value)
    }
}

/** The toolbar shows which page of how many is on screen. */
class PhotoMenuPageCallback(private val fragment: RestaurantDetailPhotoMenuFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The count comes from the current adapter, or 0 before one is set. The position is
        // zero-based, so the third of five pages passes 3 and 5 to the string.
        val count = fragment.viewPager.adapter?.itemCount ?: 0
        fragment.viewPager.contentDescription = fragment.getString(R.string.food_restaurant_detail_photo_menu_page, position + 1, count)
    }
}

class ShowProgressObserver(private val fragment: RestaurantDetailPhotoMenuFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A true value hides the pager while the load runs; false shows it again.
        if (value) fragment.viewPager.gone() else fragment.viewPager.show()
    }
}

/** A failed load tells the user why. */
class MessageEventObserver(private val fragment: RestaurantDetailPhotoMenuFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null or empty messages show nothing, including the null that a successful load sets.
        if (!value.isNullOrEmpty()) fragment.rootLayout.showElmeDexSnackbar(ElmeDexSnackbarUiModel(description = value))
    }
}

class SnackbarEventObserver(private val fragment: RestaurantDetailPhotoMenuFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Every value received is shown, without the empty check that MessageEventObserver makes.
        fragment.rootLayout.showElmeDexSnackbar(ElmeDexSnackbarUiModel(description = value))
    }
}

/** Insets of the started page: the toolbar below the status bar, the pages above the navigation bar. */
class StartInsetsListener(private val fragment: RestaurantDetailPhotoMenuFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Records on the fragment that insets have arrived, then applies them. The insets are
        // returned unconsumed, so they keep going to the children.
        fragment.insetsRequested = true
        fragment.updateInsets(insets)
        return insets
    }
}

class ViewInsetsListener(private val fragment: RestaurantDetailPhotoMenuFragment) : OnApplyWindowInsetsListener {
    /**
     * Works like StartInsetsListener but leaves insetsRequested as it is.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        fragment.updateInsets(insets)
        return insets
    }
}

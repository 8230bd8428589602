/*
 * Builds a developer screen of tappable rows, each a DebugItem pairing a title and description
 * with a click handler, shown through the inner DebugAdapter. onCreate reads the
 * "show_remote_config" extra into showRemoteConfig, and buildItems uses it to choose between a
 * list of general tools (identifiers, toggles, deeplink and endpoint editors) and a list with one
 * editable row per remote config key. Handlers change preferences, SDK flags or stored values and
 * then call refreshItems, which rebuilds the whole list so each row's text shows the new state.
 * The "Edit Remote Config" row launches another instance of this activity with the extra set
 * instead of switching mode in place. The companion's showInputDialog is a shared text prompt that
 * hands the typed text to a ValueCallback.
 */
package net.zalralia.elmedex.view.debug

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.leanplum.Leanplum
import com.linecorp.linemanth.R
import com.elmedex.fmc.food.feature.common.deliveryinfo.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.data.RestaurantDetailRepository
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.common.library.analytics.AnalyticsTagSender
import com.elmedex.linemanshared.common.common.library.analytics.appsflyer.AppsFlyerAnalytics
import com.elmedex.linemanshared.common.common.library.analytics.firebase.FirebaseAnalyticsWrapper
import com.elmedex.linemanshared.common.common.library.analytics.onesignal.OneSignalAnalytics
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TrackingServiceTools
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.common.nonlibrary.debug.DebugFeatureSwitcher
import com.elmedex.linemanshared.common.common.nonlibrary.debug.DebugFeatureSwitcher.DebugFeature
import com.elmedex.linemanshared.data.TaxiEndpointStore
import com.elmedex.linemanshared.data.repository.api.auth.AuthTokenStore
import com.elmedex.linemanshared.data.repository.api.client.ApiClientProvider
import com.elmedex.linemanshared.feature.preference.DebugPreferenceDao
import jp.naver.common.android.notice.d.m
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.api.TaxiRemoteDataSource
import org.koin.android.ext.android.inject

class DebugActivity : BaseActivity() {

    /**
     * Assigned only in onCreate; refreshItems uses safe calls, so a refresh before that point does
     * nothing.
     */
    private var adapter: DebugAdapter? = null
    /**
     * Read only from the launching intent in onCreate, so an instance stays in one mode for its
     * whole life; restartWithRemoteConfig opens a new instance to show the other mode.
     */
    private var showRemoteConfig = false

    /**
     * Bound by ButterKnife.bind in onCreate; as a lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    /**
     * These dependencies come from Koin through lazy inject(), so each is resolved on first
     * access, not when the activity is constructed.
     */
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper by inject()
    private val remoteConfigTools: RemoteConfigTools by inject()
    private val debugFeatureSwitcher: DebugFeatureSwitcher by inject()
    private val trackingServiceTools: TrackingServiceTools by inject()
    private val debugPreference: DebugPreferenceDao by inject()
    private val foodDeliveryInfoRepository: FoodDeliveryInfoRepositoryImpl by inject()
    private val restaurantDetailRepository: RestaurantDetailRepository by inject()

    /**
     * Order matters: the layout must be set before ButterKnife.bind so recyclerView exists, and
     * showRemoteConfig must be read before buildItems, which branches on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        ButterKnife.bind(this)

        val linearLayoutManager = LinearLayoutManager(getApplicationContext())
        linearLayoutManager.c(true)
        recyclerView.layoutManager = linearLayoutManager

        // Defaults to false when the extra is absent, so a plain launch shows the general tools
        // list.
        showRemoteConfig = intent.getBooleanExtra("show_remote_config", false)

        adapter = DebugAdapter(buildItems())
        recyclerView.adapter = adapter
    }

    /**
     * Returns a new list on every call. Titles and descriptions are string templates evaluated
     * here, so they capture the state at build time; refreshItems calls this again to pick up
     * changes. In general mode there are seventeen rows; in remote config mode, one fetch row plus
     * one row per key.
     */
    private fun buildItems() : ArrayList<DebugItem> {
        val items = arrayListOf<DebugItem>()

        if (!showRemoteConfig) {
            // The description shows the id read at build time, while the click reads it again, so
            // the copied value is the one current at tap time.
            items.add(DebugItem(
                "Leanplum Device Id",
                Leanplum.getDeviceId(),
                View.OnClickListener { copyToClipboard(Leanplum.getDeviceId()) }))

            items.add(
                DebugItem(
                    "Go to restaurant info",
                    "enter restaurant id and then go to restaurant info",
                    View.OnClickListener {
                        showGoToRestaurantDialog()
                    }))

            // The title shows "on" as the inverse of the suppression flag, read when the list is
            // built; toggleInAppMessaging flips the flag and rebuilds so the title follows.
            items.add(
                DebugItem(
                    "Turn on FIAM = ${!FirebaseInAppMessaging.getInstance().areMessagesSuppressed()}",
                    "switch to turn on/off firebase in-app messaging",
                    View.OnClickListener { view: View ->
                        toggleInAppMessaging(view)
                    }))

            items.add(
                DebugItem(
                    "Deeplink Tester",
                    "Test your deeplink.",
                    View.OnClickListener {
                        // The prompt starts empty because the prefix is "", and showInputDialog
                        // only prefills non-empty text.
                        showInputDialog(this, "Deeplink Tester", "Type url", "", object : ValueCallback {
                            override fun onValueEntered(value: String) {
                                // The typed text is parsed as-is. If no installed activity handles
                                // the URI, a toast is shown instead.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(this@DebugActivity, "No activity can open $value", Toast.LENGTH_LONG).show()
                                }
                            }
                        })
                    }))

            // Both ids go through %s, so a null from either SDK call shows as the text "null"
            // instead of failing.
            items.add(
                DebugItem(
                    "AppsFlyer Uid, AdvertiseId",
                    String.format("*AppsFlyer\n-uId: %s \n*Google\n-AdId: %s",
                        AppsFlyerLib.getInstance().getAppsFlyerUID(this),
                        AppsFlyerProperties.getInstance()
                            .getString("advertiserId")),
                    View.OnClickListener { doNothing() }))

            items.add(
                DebugItem(
                    "Show Current Food Delivery Address Information",
                    "Like lat,lng,placeId,addressName,contact name,contact ",
                    View.OnClickListener { showDeliveryInfoPanel() }))

            // The description and the copied text each call getMenuMemoCache separately, so
            // copying gives the cache contents at tap time, which may differ from what the row
            // shows.
            items.add(
                DebugItem(
                    "Show Food Restaurant menu memo cache",
                    "cache = ${restaurantDetailRepository.getMenuMemoCache()}",
                    View.OnClickListener { copyToClipboard("cache = ${restaurantDetailRepository.getMenuMemoCache()}") }))

            items.add(
                DebugItem(
                    "Firbase instance id = ${FirebaseInstanceId.getInstance().id}",
                    "Use for Firebase-In app messaging test",
                    View.OnClickListener { copyToClipboard(FirebaseInstanceId.getInstance().id) }))
            // The title uses the synchronous token read at build time. The tap asks for the
            // instance id asynchronously and copies its token only in the success listener; no
            // failure listener is added, so a failed request copies nothing.
            items.add(DebugItem(
                "Firbase token = ${FirebaseInstanceId.getInstance().token}",
                "Use for Firbase A/B Test",
                View.OnClickListener {
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(OnSuccessListener<InstanceIdResult> { result ->
                        f.a.a_2.b("IID_TOKEN = ${result.token}")
                        copyToClipboard(result.token)
                    })
                }))
            // The title shows the flag as read at build time; toggleWebOnlyLogin writes the
            // opposite value and rebuilds.
            items.add(
                DebugItem(
                    "Force line login to use web-only  = ${debugPreference.isForceLineLoginWebOnly()}",
                    "ตามนั้น",
                    View.OnClickListener { toggleWebOnlyLogin() }
                )
            )
            // After toggling, the rebuild re-evaluates isToastEnabled, so the description switches
            // between ENABLE and DISABLE.
            items.add(DebugItem(
                "Toast Appsflyer",
                if (AppsFlyerAnalytics.isToastEnabled()) "ENABLE" else "DISABLE",
                View.OnClickListener {
                    AppsFlyerAnalytics.toggleToast()
                    refreshItems()
                }))

            // OneSignalAnalytics is passed as the sender itself, so it is used as an
            // AnalyticsTagSender instance like the injected wrappers below.
            items.add(DebugItem(
                "Toast OneSignal",
                "Toast = ${OneSignalAnalytics.isToastOnSendTag()}",
                View.OnClickListener { showAnalyticsTagToast(OneSignalAnalytics) }))

            items.add(DebugItem(
                "Toast Firebase Analytics",
                "Toast = ${firebaseAnalyticsWrapper.isToastOnSendTag()}",
                View.OnClickListener { showAnalyticsTagToast(firebaseAnalyticsWrapper) }))

            items.add(DebugItem(
                "Toast TrackingService",
                "Toast = ${trackingServiceTools.isToastOnSendTag()}",
                View.OnClickListener { showAnalyticsTagToast(trackingServiceTools) }))

            items.add(
                DebugItem(
                    "Turn on Lan Popup in main page = ${debugFeatureSwitcher.isEnabled(DebugFeature.MAINPAGE_LAN_POPUP)}",
                    "switch to turn on/off lan popup in main page",
                    View.OnClickListener { view: View ->
                        toggleLanPopup(view)
                    }))

            // The description shows the endpoint stored at build time; showTaxiEndpointDialog
            // stores a new one and rebuilds the list.
            items.add(
                DebugItem(
                    "Change taxi service endpoint",
                    "currently: ${TaxiEndpointStore.getEndpoint(this)}",
                    View.OnClickListener {
                        showTaxiEndpointDialog()
                    }
                )
            )

            // The new instance is stacked on top of this one, which stays open, so going back
            // returns to the general list.
            items.add(
                DebugItem(
                    "Edit Remote Config",
                    "Tap to change config values",
                    View.OnClickListener {
                        restartWithRemoteConfig()
                    })
            )

         // The prompt is prefilled with the base URL currently reported by getApiConfig. The
         // entered text is stored as-is, untrimmed, and the alert tells the user to kill the app
         // for it to apply.
         items.add(
            DebugItem(
                "Change acme base url",
                "Change acme base url",
                View.OnClickListener {
                    showInputDialog(this, "Change acme base url", "Type new url", getApiConfig().getBaseUrl(), object : ValueCallback {
                        override fun onValueEntered(value: String) {
                            debugPreference.setBaseUrl(value)
                            showAlert("New ACME BASE URL is $value","Kill app to change ACME BASE URL","OK")
                            org.koin.a.a.b_2.a()
                        }
                    })
                }
            )
        )

        // Passing null to setBaseUrl drops the stored override; the alert asks for the app to be
        // killed for the reset to apply.
        items.add(
            DebugItem(
                "Reset acme base url",
                "Tap to reset acme base url",
                View.OnClickListener {
                    debugPreference.setBaseUrl(null)
                    org.koin.a.a.b_2.a()
                    showAlert("Reset acme base url to https://service.example/","Kill app to change acme base url","OK")
                }
            )
        )

        }

        // Remote config mode lists only the editable config entries
        if (showRemoteConfig) {
            // Reached only when the general block above was skipped, so the two lists are never
            // mixed.
            addRemoteConfigItems(items)
        }

        return items
    }

    /**
     * Reads the current flag, writes its negation, then rebuilds so the row title shows the new
     * value.
     */
    private fun toggleWebOnlyLogin() {
        debugPreference.setForceLineLoginWebOnly(!debugPreference.isForceLineLoginWebOnly())
        refreshItems()
    }

    /**
     * Apply starts the restaurant screen with whatever text was typed, unchecked, so an empty
     * field sends an empty restaurant_id. Clear empties the field, and Cancel closes the dialog
     * with no action.
     */
    private fun showGoToRestaurantDialog(prefill : String = "") {
        val editText = EditText(this);
        editText.setText(prefill)
        AlertDialog.Builder(this)
            .setTitle("Go to Restaurant Info")
            .setMessage("Insert Restaurant Id")
            .setView(editText)
            .setPositiveButton("Apply", DialogInterface.OnClickListener { dialog, _ ->
                val restaurantId = editText.text.toString()

                startActivity(Intent(this, RestaurantDetailActivity::class.java).apply {
                    putExtra("restaurant_id", restaurantId)
                })
                // Closes the debug screen after launching, so leaving the restaurant screen goes
                // back past it.
                finish()
            })
            .setNegativeButton("Cancel", null)
            .setNeutralButton("Clear", DialogInterface.OnClickListener { _, _ ->
                editText.text.clear()
            }).show()
    }



    /**
     * The address is read once, but getContact is called per field; with a null contact the safe
     * calls put the text "null" into the name and phone lines.
     */
    private fun showDeliveryInfoPanel() {
        val textView = TextView(this);
        val addressData = foodDeliveryInfoRepository.getAddress()
        textView.text = "Address : ${addressData.addressName} \n" +
                "Latitude : ${addressData.latitude} \n" +
                "Longitude : ${addressData.longitude} \n" +
                "PlaceId : ${addressData.placeId} \n" +
                "Region : ${addressData.region} \n" +
                "Contact name : ${foodDeliveryInfoRepository.getContact()?.name} \n" +
                "Contact phone : ${foodDeliveryInfoRepository.getContact()?.phone} \n " +
                "Contact address memo : ${addressData.memo} \n "

        // Lets the shown values be selected and copied from inside the dialog.
        textView.setTextIsSelectable(true)
        AlertDialog.Builder(this)
            .setTitle("Current food delivery info")
            .setView(textView)
            .setIcon(R.drawable.ic_location_pin_orange_24dp)
            .setPositiveButton(R.string.btn_ok, { dialog, _ ->
                dialog.dismiss()
            }).show()
    }

    /**
     * One toast is shown before the fetch starts and another with the string handed to the
     * callback. activateFetched runs before refreshItems so the rebuilt rows show the newly
     * fetched values rather than the previous ones.
     */
    private fun fetchRemoteConfig(context: Context) {
        Toast.makeText(context, "force fetch remote config", Toast.LENGTH_LONG).show()
        remoteConfigTools.forceFetch {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            remoteConfigTools.activateFetched()
            refreshItems()
        }
    }

    /**
     * Adds a fixed fetch row first, then one row per key in the order getKeys returns them; each
     * row's description is the value at build time.
     */
    private fun addRemoteConfigItems(items: MutableList<DebugItem>) {
        items.add(
            DebugItem(
                "Force fetch Firebase Remote Config",
                "to refresh remote config data",
                View.OnClickListener { view ->
                    fetchRemoteConfig(view.getContext())
                }))

        for (key in remoteConfigTools.getKeys()) {
            items.add(
                DebugItem(
                    key,
                    remoteConfigTools.getValue(key),
                    View.OnClickListener {
                        //Show edit remote config dialog
                        val editText = EditText(this)
                        editText.hint = "Leave black or select 'Clear' to reset value to use remote config"
                        // Apply stores the trimmed text, so a blank field stores an empty string.
                        // Clear empties the field and at once stores null for the key. Both then
                        // rebuild the list; Cancel changes nothing.
                        AlertDialog.Builder(this)
                            .setTitle("Edit Remote Config")
                            .setMessage(key)
                            .setView(editText)
                            .setPositiveButton("Apply", { dialogInterface, i ->
                                remoteConfigTools.setValue(key, editText.text.toString().trim())
                                dialogInterface.dismiss()

                                refreshItems()
                            })
                            .setNegativeButton("Cancel", null)
                            .setNeutralButton("Clear", { dialogInterface, i ->
                                editText.text.clear()
                                remoteConfigTools.setValue(key, null)
                                refreshItems()
                            })
                            .show()
                        // Prefills the field after show(); the dialog holds this same EditText, so
                        // the current value still appears, and the hint is only visible when that
                        // value is empty.
                        editText.setText(
                            remoteConfigTools.getValue(key)
                        )
                    })
                )
        }
    }

    /**
     * Flips message suppression and reports the new state as "turned on", the inverse of
     * suppressed; with a null instance nothing changes and no toast or refresh occurs.
     */
    private fun toggleInAppMessaging(view: View) {
        val firebaseInAppMessengingInstance = FirebaseInAppMessaging.getInstance()
        if (firebaseInAppMessengingInstance != null) {
            firebaseInAppMessengingInstance.setMessagesSuppressed(!firebaseInAppMessengingInstance.areMessagesSuppressed())
            Toast.makeText(view.getContext(), "is turn on = ${!firebaseInAppMessengingInstance.areMessagesSuppressed()}", Toast.LENGTH_LONG).show()
            refreshItems()
        }
    }


    /**
     * Toggles first, so the toast and the rebuilt title both read the new state.
     */
    private fun toggleLanPopup(view: View) {
        debugFeatureSwitcher.toggle(DebugFeature.MAINPAGE_LAN_POPUP)
        Toast.makeText(view.getContext(),"is turn on = ${debugFeatureSwitcher.isEnabled(DebugFeature.MAINPAGE_LAN_POPUP)}",Toast.LENGTH_LONG).show();
        refreshItems();
    }

    /**
     * Toggles before rebuilding and before the toast, so both the row description and the toast
     * show the state after the change.
     */
    private fun showAnalyticsTagToast(sender: AnalyticsTagSender) {
        sender.toggleToastOnSendTag()
        refreshItems()
        Toast.makeText(this, "Toast On Send Tag = ${sender.isToastOnSendTag()}", Toast.LENGTH_LONG).show()
    }


    /**
     * Does nothing once the activity is finishing. Otherwise it puts the text on the clipboard as
     * plain text labelled "copy" and echoes it in a toast.
     */
    fun copyToClipboard(text : String) {
        if(!this.isFinishing){
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy",text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this,"copied : $text",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The field starts with the stored endpoint; Clear only empties the field, and nothing is
     * saved until Apply.
     */
    private fun showTaxiEndpointDialog() {
        val editText = EditText(this);
        editText.setText(TaxiEndpointStore.getEndpoint(this))
        AlertDialog.Builder(this)
            .setTitle("Change endpoint")
            .setMessage("Example:\nhttps://rides.example/")
            .setView(editText)
            .setPositiveButton("Apply") { _, _ ->
                var endpoint = editText.text.toString()
                    .trim()
                // A trailing slash is added to non-empty input, so "abc" becomes "abc/"; all-blank
                // input trims to "", which is kept empty and treated as clearing.
                if (endpoint.length > 0 && !endpoint.endsWith("/")) {
                    endpoint += "/"
                }

                if (endpoint.isEmpty()) {
                    Toast.makeText(this, "debug taxi endpoint cleared", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "debug taxi endpoint was set to $endpoint", Toast.LENGTH_SHORT).show()
                }

                // Stores the value even when empty, which is how clearing is recorded.
                TaxiEndpointStore.setEndpoint(this, endpoint)

                // Hands the new endpoint to TaxiEndpointUpdater along with a TaxiRemoteDataSource
                // built from the shared Retrofit client, the auth token store and the application.
                TaxiEndpointUpdater.update(
                    ApiClientProvider.instance.get().retrofit().create(TaxiRemoteDataSource::class.java),
                    AuthTokenStore, application, endpoint
                )

                refreshItems()
            }
            .setNegativeButton("Cancel", null)
            .setNeutralButton("Clear") { _, _ ->
                editText.text.clear()
            }
            .show()
    }

    /**
     * javaClass is this activity's own class, so this opens a fresh DebugActivity in remote config
     * mode without finishing the current one.
     */
    private fun restartWithRemoteConfig() {
        val intent = Intent(this, javaClass)
        intent.putExtra("show_remote_config", true)
        startActivity(intent)
    }

    /**
     * Rebuilds every row from current state and swaps the whole list into the adapter instead of
     * updating single rows.
     */
    private fun refreshItems() {
        adapter?.setItems(buildItems())
        adapter?.notifyDataSetChanged()
    }


    /**
     * Items may be null; every read goes through getOrNull or a null-safe size, so a missing list
     * or an out-of-range index shows nothing instead of throwing.
     */
    private inner class DebugAdapter(private var items : ArrayList<DebugItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One listener is shared by all rows. The item is looked up from the clicked view at click
         * time, so a recycled view always runs the handler of the row it currently shows.
         */
        private val onBodyClickListener : View.OnClickListener = View.OnClickListener {
            val position = recyclerView.g(it)
            items?.getOrNull(position)?.onBody?.onClick(it)
        }

        fun setItems(items : ArrayList<DebugItem>) {
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * The click listener is set once per created view rather than on every bind, which works
         * because the shared listener resolves the item when clicked.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.view_debug, parent, false)
            val viewHolder =  DebugViewHolder(itemView)
            itemView.setOnClickListener(onBodyClickListener)
            return viewHolder
        }

        /**
         * The cast holds because onCreateViewHolder always returns a DebugViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder: DebugViewHolder = holder as DebugViewHolder
            viewHolder.bodyView.text = items?.getOrNull(position)?.title
            viewHolder.subBodyView.text = items?.getOrNull(position)?.description
        }

        /**
         * A null list counts as zero rows.
         */
        override fun getItemCount() = items?.size ?: 0

        inner class DebugViewHolder(view : View) : RecyclerView.ViewHolder(view) {
            val bodyView : TextView = view.findViewById(R.id.txtTitle)
            val subBodyView : TextView = view.findViewById(R.id.txtDescription)
        }

    }

    /**
     * Title goes to txtTitle, description to txtDescription, and onBody runs when the row is
     * tapped.
     */
    class DebugItem(val title : String, val description: String, val onBody: View.OnClickListener)


    /**
     * Single-method callback that receives the raw text from showInputDialog; the callers here
     * implement it with anonymous objects.
     */
    @FunctionalInterface
    interface ValueCallback {
        fun onValueEntered(value: String)
    }

    private fun doNothing() {}

    companion object {
        private const val TAG = "DebugActivity"

        /**
         * The prefix prefills the field only when non-empty. When m.b returns true for the title
         * or message, a default text is shown in its place. Ok passes the untrimmed text to the
         * callback if one is given; Cancel does nothing.
         */
        fun showInputDialog(context: Context,
                            title: String,
                            message: String,
                            prefix: String,
                            valueCallback: ValueCallback?) {
            val alertDialog = AlertDialog.Builder(context)
            val titleInner = if (m.b(title)) "Input dialog" else title
            val messageInner = if (m.b(message)) "Input value : " else message
            alertDialog.setTitle(titleInner)
            alertDialog.setMessage(messageInner)
            val edittxt = EditText(context)
            if (prefix.isNotEmpty()) {
                edittxt.setText(prefix)
            }
            alertDialog.setView(edittxt)
            alertDialog.setPositiveButton("Ok") { dialog, which ->
                val valueEntered = edittxt.text.toString()
                f.a.a_2.b("Your value: $valueEntered")
                valueCallback?.onValueEntered(valueEntered)
            }
            alertDialog.setNegativeButton("Cancel") { dialog, _ -> }
            alertDialog.show()
        }
    }
}

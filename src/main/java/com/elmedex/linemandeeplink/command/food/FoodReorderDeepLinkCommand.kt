/*
 * Turns a food deep link that names a past order and a landing mode into a rebuilt cart, then
 * opens the cart summary. execute first loads the order and then its restaurant. If either load
 * fails, it schedules a delayed error snackbar and stops. For RETRY it copies the address, items,
 * coupon, group ordering, payment intention, multiple pickup, visit source, ads and search data
 * into repositories, rebuilds a home, food and restaurant back stack, and opens the summary. For
 * RE_ORDER it copies only the items, multiple pickup, ads and search data before opening the
 * summary. The sync helpers run in sequence inside one coroutine and all finish before any
 * navigation starts.
 */
package com.elmedex.linemandeeplink.command.food

import android.app.TaskStackBuilder
import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.SearchExperimentRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.model.SearchExperiment
import com.linecorp.linemanth.android.analytics.visitsource.shared.data.VisitSourceRepository
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.address.DeliveryAddressInfo
import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.auth.LineProfile
import com.linecorp.linemanth.android.base.data.model.contact.DeliveryContactInfo
import com.linecorp.linemanth.android.base.data.model.deeplink.ClickSourceDeeplinkData
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.base.data.repository.multiplepickup.MultiplePickupRepository
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity.Param.LandingMode as CartSummaryLandingMode
import com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode
import com.linecorp.linemanth.android.functional.auth.line.data.LineSdkRepository
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingRepository
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.common.base.BaseSummaryActivity
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity

import ui.showSnackbar

import restaurantdetail.RestaurantDetailResponse

import paymentintention.SaveFoodPaymentIntentionUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import orderusecase.GetOrderDetailUseCase

import restaurantusecase.GetRestaurantDetailUseCase

import deliveryusecase.SaveQuoteDeliveryInfoUseCase

import ov.SaveFoodUserCouponUseCase

import cartmapper.FoodCartRepositoryDataMapper

import cartusecase.ClearAllFoodCartUseCase

import addmenu.AddMenuAndCreateCartUseCase

import schedule.ActiveActivityScheduleManager

import groupordering.GroupOrdering as GroupOrderingRequest

import deliverymodel.DeliveryInfoRequest

import cartmodel.CartPaymentIntention

import ordermodel.OrderAddress

import com.elmedex.linemanshared.feature.order.list.base.data.model.OrderStatus

import orderdetail.OrderDetailResponse

import dateutil.DateParser

import appinfo.AppInfo

import java.util.Date

/**
 * Holds no mutable state of its own, so each execute works only from the URI and the two fetched
 * responses, and writes its results through the injected use cases and repositories.
 */
class FoodReorderDeepLinkCommand(
	private val context: Context,
	private val deepLinkMatcher: DeepLinkMatcher,
	private val navigationBuilder: NavigationBuilder,
	private val navigationController: NavigationController,
	private val dispatcherProvider: CoroutineDispatcherProvider,
	private val activeActivityScheduleManager: ActiveActivityScheduleManager,
	private val getOrderDetailUseCase: GetOrderDetailUseCase,
	private val getRestaurantDetailUseCase: GetRestaurantDetailUseCase,
	private val saveQuoteDeliveryInfoUseCase: SaveQuoteDeliveryInfoUseCase,
	private val saveFoodUserCouponUseCase: SaveFoodUserCouponUseCase,
	private val foodCartRepositoryDataMapper: FoodCartRepositoryDataMapper,
	private val clearAllFoodCartUseCase: ClearAllFoodCartUseCase,
	private val addMenuAndCreateCartUseCase: AddMenuAndCreateCartUseCase,
	private val saveFoodPaymentIntentionUseCase: SaveFoodPaymentIntentionUseCase,
	private val visitSourceRepository: VisitSourceRepository,
	private val adsInfoRepository: AdsInfoRepository,
	private val searchExperimentRepository: SearchExperimentRepository,
	private val lineSdkRepository: LineSdkRepository,
	private val groupOrderingRepository: GroupOrderingRepository,
	private val multiplePickupRepository: MultiplePickupRepository,
) : BaseDeepLinkCommand() {

	companion object {
		/**
		 * The same string is returned by tag() and passed to deepLinkMatcher, so matching and
		 * tagging depend on one value.
		 */
		val TAG = "FoodReorderDeepLinkCommand"
		/**
		 * Name of the query parameter read in execute; its value becomes the last flag passed to
		 * navigateToFoodSummaryActivity.
		 */
		const val QUERY_AUTO_REDIRECT_CONECT_LP = "autoRedirectConnectLinePay"
	}

	override fun tag(): String {
		return TAG
	}

	/**
	 * Delegates the URI check to deepLinkMatcher, keyed by this command's TAG.
	 */
	override fun matches(uri: Uri): Boolean {
		return deepLinkMatcher.matches(TAG, uri)
	}

	override fun execute(
		tag: String,
		activity: FragmentActivity?,
		noStack: Boolean,
		uri: Uri,
	) {
		super.execute(tag, activity, noStack, uri)

		// Each call starts a new scope on the main dispatcher that is not tied to the activity, so
		// execute returns at once and the work below is not cancelled with the activity.
		CoroutineScope(dispatcherProvider.main()).launch {
			val pathSegments = uri.pathSegments ?: return@launch
			// Takes the third path segment as the order id, e.g. segments [a, b, 42] give orderId
			// "42"; a path with fewer than three segments ends the command silently.
			val orderId = pathSegments.getOrNull(2) ?: return@launch
			// A missing mode also ends silently; only the two load failures below show a snackbar.
			val queryData = uri.getQueryParameter("mode") ?: return@launch
			// Any value that is not the exact, case-sensitive name of a CartSummaryLandingMode
			// constant ends the command without a snackbar.
			val cartSummaryLandingMode =
				runCatching { CartSummaryLandingMode.valueOf(queryData) }.getOrNull() ?: return@launch

			// Null here means the order use case failed; the snackbar is scheduled and nothing has
			// been written to any repository yet.
			val orderDetailResponse: OrderDetailResponse = getOrderDetailResponse(orderId) ?: run {
				showUnexpectedSnackbarMessage()
				return@launch
			}

			// The restaurant id comes from the order, so this request can only start after the
			// first one succeeds.
			val restaurantDetailResponse: RestaurantDetailResponse =
				getRestaurantDetailResponse(orderDetailResponse.restaurantId) ?: run {
					showUnexpectedSnackbarMessage()
					return@launch
				}

			val clickSourceDeeplinkData = getClickSourceDeeplinkData(uri)
			// String?.toBoolean is true only for "true" in any letter case; a missing parameter or
			// a value such as "1" gives false.
			val autoRedirectLinePayConnect =
				uri.getQueryParameter(QUERY_AUTO_REDIRECT_CONECT_LP).toBoolean()

			// The else branch ends the coroutine for any other landing mode, after both network
			// loads have already run.
			when (cartSummaryLandingMode) {
				CartSummaryLandingMode.RETRY -> {
					// The steps run one after another in this order; syncMenuItemToCart clears and
					// refills the cart before the coupon, group ordering and payment intention are
					// saved.
					syncDeliveryAddress(orderDetailResponse)
					syncMenuItemToCart(
						CartSummaryLandingMode.RETRY,
						orderDetailResponse,
						restaurantDetailResponse
					)
					syncCouponDetail(orderDetailResponse)
					syncGroupOrdering(orderDetailResponse, restaurantDetailResponse)
					syncPaymentIntention(orderDetailResponse)
					syncMultiplePickup(orderDetailResponse)
					syncVisitSource(orderDetailResponse)
					syncAdsInfo(CartSummaryLandingMode.RETRY, orderDetailResponse)
					syncSearchExperiment(CartSummaryLandingMode.RETRY, orderDetailResponse)

					// Rebuild the back stack: home, food portal, then the restaurant page
					if (activity != null) {
						// The restaurant page in this stack always gets a food portal exploration
						// click source carrying the order's restaurant id, whatever click source
						// the URI held.
						TaskStackBuilder.create(activity)
							.addNextIntentWithParentStack(navigationBuilder.buildHomeIntent())
							.addNextIntentWithParentStack(navigationBuilder.buildFoodActivity(null, null))
							.addNextIntentWithParentStack(
								navigationBuilder.buildRestaurantDetailActivity(
									FoodRestaurantDetailDeepLinkData(
										restaurantId = orderDetailResponse.restaurantId,
										clickSourceDeeplinkData = ClickSourceDeeplinkData(
											screen = TSScreen.FOOD_PORTAL_EXPLORATION.default,
											action = TSClickTarget.RESTAURANT.default,
											id = orderDetailResponse.restaurantId,
										)
									),
									null
								)
							)
							.startActivities()
					}

					// Runs after startActivities, so the summary opens on top of the rebuilt
					// stack; with a null activity the syncs above still take effect but no screen
					// opens.
					if (activity != null) {
						navigationController.navigateToFoodSummaryActivity(
							activity,
							FoodCartSummaryMode.Retry(
								orderDetailResponse.restaurantId,
								orderDetailResponse.groupOrderingId
							),
							clickSourceDeeplinkData,
							null,
							autoRedirectLinePayConnect,
						)
					}
				}

				// RE_ORDER skips the address, coupon, group ordering, payment intention, visit
				// source and the stack rebuild, and opens the summary over the existing stack.
				CartSummaryLandingMode.RE_ORDER -> {
					syncMenuItemToCart(
						CartSummaryLandingMode.RE_ORDER,
						orderDetailResponse,
						restaurantDetailResponse
					)
					syncMultiplePickup(orderDetailResponse)
					syncAdsInfo(CartSummaryLandingMode.RE_ORDER, orderDetailResponse)
					syncSearchExperiment(CartSummaryLandingMode.RE_ORDER, orderDetailResponse)

					if (activity != null) {
						navigationController.navigateToFoodSummaryActivity(
							activity,
							FoodCartSummaryMode.Reorder(
								orderDetailResponse.restaurantId,
								orderDetailResponse.groupOrderingId
							),
							clickSourceDeeplinkData,
							null,
							autoRedirectLinePayConnect,
						)
					}
				}

				else -> return@launch
			}
		}
    }

    private suspend fun getOrderDetailResponse(orderId: String): OrderDetailResponse? {
        // getOrNull turns any failure from the use case into null, which execute treats as an
        // unexpected error.
        return getOrderDetailUseCase(GetOrderDetailUseCase.Params(orderId)).getOrNull()
    }

    private suspend fun getRestaurantDetailResponse(restaurantId: String): RestaurantDetailResponse? {
        // Same failure-to-null mapping as for the order; execute reacts to null in the same way.
        return getRestaurantDetailUseCase(
            GetRestaurantDetailUseCase.Params(
                restaurantId = restaurantId,
            )
        ).getOrNull()
    }

    /**
     * This uses its own coroutine, so the caller returns at once. The message waits
     * delayValue, then goes to whichever activity is active, and is skipped when that
     * activity is a BaseSummaryActivity.
     */
    private fun showUnexpectedSnackbarMessage() {
        CoroutineScope(dispatcherProvider.main()).launch {
            delay(delayValue)
            activeActivityScheduleManager.schedule {
                if (it !is BaseSummaryActivity) {
                    it.showSnackbar(
                        context.getString(com.linecorp.linemanth.R.string.error_popup_session_unexpected)
                    )
                }
            }
        }
    }

    private fun syncSearchExperiment(
        cartSummaryLandingMode: CartSummaryLandingMode,
        orderDetailResponse: OrderDetailResponse
    ) {
        // RETRY stores a temporary experiment for the order's restaurant with a null source;
        // RE_ORDER clears whatever experiment was stored.
        if(cartSummaryLandingMode == CartSummaryLandingMode.RETRY) {
            searchExperimentRepository.setTempExperiment(SearchExperiment(restaurantId = orderDetailResponse.restaurantId, source = null))
        } else {
            searchExperimentRepository.clear()
        }
    }

    private fun syncAdsInfo(
        cartSummaryLandingMode: CartSummaryLandingMode,
        orderDetailResponse: OrderDetailResponse
    ) {
        // For RETRY the order's own ads info is reused with the restaurant id and current app
        // version code overwritten, and nothing is added when the order has none; otherwise a new
        // entry built from the restaurant id alone is added.
        if (cartSummaryLandingMode == CartSummaryLandingMode.RETRY) {
            orderDetailResponse.adsInfo?.copy(
                restaurantId = orderDetailResponse.restaurantId,
                appVersionCode = AppInfo.getInstance().versionCode
            )?.let {
                adsInfoRepository.addCustomAdsInfo(it)
            }
        } else {
            adsInfoRepository.addCustomAdsInfo(
                AdsInfo.create(
                    restaurantId = orderDetailResponse.restaurantId,
                )
            )
        }
    }

    private suspend fun syncCouponDetail(orderDetailResponse: OrderDetailResponse) {
        // Orders without a coupon leave the coupon store untouched; an existing coupon is saved in
        // NORMAL mode.
        orderDetailResponse.coupon?.let {
            saveFoodUserCouponUseCase(SaveFoodUserCouponUseCase.Params(it, CouponEntity.Mode.NORMAL))
        }
    }

    private suspend fun syncDeliveryAddress(orderDetailResponse: OrderDetailResponse) {
        // Only the first address is used, and a null or empty list skips the save; a missing
        // latLng passes null coordinates.
        val orderItemDeliveryAddress = orderDetailResponse.addresses?.firstOrNull()
        orderItemDeliveryAddress?.run {
            saveQuoteDeliveryInfoUseCase(
                DeliveryInfoRequest(
                    latitude = latLng?.lat,
                    longitude = latLng?.lng,
                    title = title,
                    address = address,
                    district = district,
                    subDistrict = subdistrict,
                    province = province,
                    contactName = contactName,
                    contactPhone = contactPhone,
                    note = note
                )
            )
        }
    }

    private suspend fun syncMenuItemToCart(
        cartSummaryLandingMode: CartSummaryLandingMode,
        orderDetailResponse: OrderDetailResponse,
        restaurantDetailResponse: RestaurantDetailResponse
    ) {
        // isReorder is true only for RETRY, so RE_ORDER calls the mapper with false.
        val isReorder = (cartSummaryLandingMode == CartSummaryLandingMode.RETRY)
        val cartItems = foodCartRepositoryDataMapper.toCartItems(orderDetailResponse.items, isReorder)
        // Clearing runs before the add, so this order's items do not go into whatever cart was
        // there before.
        clearAllFoodCartUseCase.clear(Unit)

        // Of the flags, the literal false is fixed, and isRepeatOrder and isScheduled default to
        // false when null. isGroupCart == false is true only when isGroupCart is exactly false, so
        // null gives false.
        addMenuAndCreateCartUseCase(
            AddMenuAndCreateCartUseCase.Params(
                orderDetailResponse.restaurantId,
                orderDetailResponse.address?.contactName,
                restaurantDetailResponse.restaurantType,
                restaurantDetailResponse.delivery?.isEco(),
                restaurantDetailResponse.pickupOption?.isPickupAvailable,
                restaurantDetailResponse.coordinate?.latitude,
                restaurantDetailResponse.coordinate?.longitude,
                restaurantDetailResponse.currency,
                cartItems,
                restaurantDetailResponse.imageUrl,
                false,
                orderDetailResponse.isRepeatOrder ?: false,
                orderDetailResponse.isGroupCart == false,
                orderDetailResponse.isScheduled ?: false,
                restaurantDetailResponse.isPreorderAllowed,
                restaurantDetailResponse.cartConfiguration,
                restaurantDetailResponse.multiplePickupDetails,
                orderDetailResponse.cartNote,
            )
        )
    }

    private suspend fun syncGroupOrdering(orderDetailResponse: OrderDetailResponse, restaurantDetailResponse: RestaurantDetailResponse) {
        // Orders without a group ordering id skip the whole step.
        val groupOrderingId: String = orderDetailResponse.groupOrderingId ?: return
        // A failed profile lookup is not treated as an error; the group ordering is then saved
        // with a null userName.
        val profile: LineProfile? = lineSdkRepository.getProfile().getOrNull()

        groupOrderingRepository.setGroupOrdering(
            GroupOrderingRequest(
                restaurantId = restaurantDetailResponse.restaurantId,
                groupOrderingId = groupOrderingId,
                userName = profile?.displayName,
                restaurantName = restaurantDetailResponse.restaurantName,
                groupOrderingResponse = null,
                restaurantDetailGroupOrdering = restaurantDetailResponse.groupOrdering,
            )
        )
    }

    private fun syncPaymentIntention(orderDetailResponse: OrderDetailResponse) {
        // A value is saved only when the order has a payment intention detail with a non-null
        // method type. It goes straight to the use case's cartRepository in RETRY mode, with the
        // reference passed through unchanged.
        orderDetailResponse.paymentIntention
            ?.detail
            ?.let {
                val paymentMethodType: PaymentMethodType? = it.paymentMethodType
                if (paymentMethodType != null) {
                    saveFoodPaymentIntentionUseCase.cartRepository.updateCartPaymentIntention(
                        CartPaymentIntention.PaymentIntentionMode.RETRY,
                        paymentMethodType,
                        it.reference,
                    )
                }
            }
    }

    private fun syncMultiplePickup(orderDetailResponse: OrderDetailResponse) {
        // Applies only to orders that are not COMPLETED and whose multiple pickup data has a
        // parent order id.
        if (orderDetailResponse.status != OrderStatus.COMPLETED && orderDetailResponse.multiplePickup?.parentOrderId != null) {
            // isExpired is true only when expiredAt parses to a time later than now, e.g. one hour
            // ahead gives true; a null or unparsable value gives null, and the block below is
            // skipped.
            val isExpired = DateParser.parse(orderDetailResponse.multiplePickup?.expiredAt)
                ?.let {
                    it.after(Date())
                }

            if (isExpired == true) {
                val parentOrderId = orderDetailResponse.multiplePickup?.parentOrderId.orEmpty()
                // The parent order id is stored first, then the first multiple pickup order is
                // created from the order's details and first address.
                multiplePickupRepository.setLastSeeOrderId(parentOrderId)
                multiplePickupRepository.createFirstOrderMultiplePickup(
                    parentOrderId = parentOrderId,
                    multiplePickupDetails = orderDetailResponse.multiplePickup,
                    deliveryAddressInfo = createDeliveryInfo(orderDetailResponse.addresses?.firstOrNull())
                )
            }
        }
    }

    private fun createDeliveryInfo(toAddress: OrderAddress?): DeliveryAddressInfo? {
        // A null address gives null. A missing latLng becomes 0.0 for both coordinates, and the
        // argument after postalCode takes postalCode when present, otherwise title.orEmpty().
        return toAddress?.let {
            DeliveryAddressInfo(
                it.latLng?.lat ?: 0.0,
                it.latLng?.lng ?: 0.0,
                it.district,
                it.address,
                it.title,
                it.subdistrict,
                false,
                false,
                it.province,
                it.postalCode,
                it.postalCode ?: it.title.orEmpty(),
                DeliveryContactInfo(
                    name = it.contactName,
                    phoneNumber = it.contactPhone,
                ),
                note = it.note,
            )
        }
    }

    private fun syncVisitSource(orderDetailResponse: OrderDetailResponse) {
        // Nothing is saved when the order has no visit source; otherwise it is saved with the flag
        // set to true.
        orderDetailResponse.visitSource?.let {
            visitSourceRepository.saveSource(it, true)
        }
    }
}

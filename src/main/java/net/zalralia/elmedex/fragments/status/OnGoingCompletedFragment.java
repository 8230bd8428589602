/*
 * Shows a finished order as a tracking card with its order type, a completed status, pickup and
 * drop-off names and total price. It also shows the driver, or for place restaurants the
 * restaurant's name, phone and photo. onViewCreated fills the views from the inherited orderData,
 * then lets bindRestaurantInfo replace the driver details. A missing restaurant photo is requested
 * with this fragment as the ImageLoadCallback and applied in onFinish. The call icon and the
 * action label both reach onClick.
 */
package net.zalralia.elmedex.fragments.status;

import android.net.Uri;
import net.zalralia.elmedex.activities.OrderDetailsActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elmedex.base.presentation.callback.ImageLoadCallback;
import com.elmedex.fmc.food.common.util.RestaurantTypeUtils;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantPhoto;

import net.zalralia.elmedex.view.OrderSummaryHelper;

/**
 * Displays completed order.
 */
public class OnGoingCompletedFragment extends BaseTrackingFragment implements ImageLoadCallback {

	@BindView(R.id.tracking_from_tv)
	LmTextView mFromTextView;
	@BindView(R.id.tracking_to_tv)
	LmTextView mToTextView;
	@BindView(R.id.tracking_deliveryType_tv)
	LmTextView mOrderTypeTv;
	@BindView(R.id.tracking_mainStatus_tv)
	LmTextView mMainStatusTv;
	@BindView(R.id.tracking_driverName_tv)
	LmTextView mElmeDexNameTv;
	@BindView(R.id.tracking_driverPhoto_img)
	SimpleDraweeView mElmeDexPhotoImg;
	@BindView(R.id.tracking_driverPhone_tv)
	LmTextView mElmedexPhoneTv;
	@BindView(R.id.tracking_action_tv)
	LmTextView mActionTv;
	@BindView(R.id.tracking_price_tv)
	LmTextView mPriceTextView;
	@BindView(R.id.tracking_elmedexInfo_layout)
	View mElmeDexLayout;
	@BindView(R.id.tracking_operation_layout)
	LinearLayout mLLMOperationLayout;

	private Unbinder unbinder;

	/**
	 * Stores the order as a Parcelable under "argument_order_data", so any code that reads the
	 * arguments must use the same key.
	 */
	public static OnGoingCompletedFragment newInstance(OrderData orderData) {

		Bundle args = new Bundle();
		OnGoingCompletedFragment fragment = new OnGoingCompletedFragment();
		args.putParcelable("argument_order_data", orderData);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_tracking_completed_item, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// With no order data, every text keeps its layout value, but the density check and price
		// text below still run.
		if (orderData != null) {

			mOrderTypeTv.setText(
				DeliveryConstants.getOrderTypeAsReadableString(getContext(), orderData.getOrderType()));

			mActionTv.setText(getString(R.string.common_details));
			mActionTv.setAllCaps(true);

			// INVISIBLE rather than GONE keeps the label's space in the row. A place restaurant
			// gets it back as VISIBLE in bindRestaurantInfo, which runs later.
			if (orderData.isRatingVote()) {
				mActionTv.setVisibility(View.INVISIBLE);
			}

			mMainStatusTv.setText(getString(R.string.order_status_completed));

			mFromTextView.setText(orderData.getFromAddress().getName());
			// Takes the first destination only, so the order must carry at least one; an empty
			// list throws here.
			mToTextView.setText(orderData.getToAddresses().get(0).getName());
			
			if ((orderData.getTransactions() != null) && (orderData.getTransactions().getDriver() != null)) {
				mElmeDexNameTv.setText(orderData.getTransactions().getDriver().getName());
				// The phone row stays hidden for driver orders; bindRestaurantInfo shows it again
				// with the restaurant's number.
				mElmedexPhoneTv.setVisibility(View.GONE);

				if (orderData.getTransactions().getDriver().getProfilePhoto() != null) {
					mElmeDexPhotoImg.setImageURI(Uri.parse(orderData.getTransactions().getDriver().getProfilePhoto()));
				}
			}

			bindRestaurantInfo(orderData);
		}

		// Density 2.0 is the xhdpi bucket, so on an hdpi screen (1.5) the info layout is hidden.
		// This runs after bindRestaurantInfo, so it also hides a place restaurant's info.
		if(getResources().getDisplayMetrics().density < 2f) {
			mElmeDexLayout.setVisibility(View.GONE);
		}

		updatePriceText();
	}

	@OnClick({R.id.tracking_call_img, R.id.tracking_action_tv})
	public void onClick(final View view) {

		switch (view.getId()) {
			case R.id.tracking_call_img:
				// Place restaurants dial the number from OrderSummaryHelper. Other orders dial the
				// driver, and nothing happens when there is no driver.
				if (RestaurantTypeUtils.isPlaceRestaurant(orderData.getRestaurantType())) {
					dialPhoneNumber(OrderSummaryHelper.Companion.getPhoneNumber(orderData));
				}else {
					if(orderData.getTransactions()==null || orderData.getTransactions().getDriver()==null) return;
					dialPhoneNumber(orderData.getTransactions().getDriver().getPhone());
				}

				break;
			case R.id.tracking_action_tv:
				startActivity(OrderDetailsActivity.newIntent(getContext(), orderData.getOrderId()));
				break;
		}
	}

	@Override
	public void onDestroyView() {
		// Must run before super.onDestroyView and once per onCreateView, since a second unbind
		// throws.
		unbinder.unbind();
		super.onDestroyView();
	}

	/**
	 * getTotalPrice is passed as the format argument of the common_thb string resource.
	 */
	protected void updatePriceText() {
		mPriceTextView.setText(getString(R.string.common_thb, getTotalPrice()));
	}

	private void bindRestaurantInfo(OrderData orderData) {
		if (RestaurantTypeUtils.isPlaceRestaurant(orderData.getRestaurantType())) {
			// When getRestaurantPhoto already has a photo it is used at once. Otherwise one is
			// requested by place id, and with no place id the driver photo set earlier stays.
			if(getRestaurantPhoto() != null) {
				mElmeDexPhotoImg.setImageURI(Uri.parse(getRestaurantPhoto().getSmallUrl()));
			} else {
				if(orderData.getFromAddress().getPlaceId() != null) {
					fetchRestaurantPhoto(orderData.getFromAddress().getPlaceId(), this);
				}
			}

			mElmeDexNameTv.setText(orderData.getFromAddress().getName());

			String phoneNum = orderData.getFromAddress().getPhone();
			mElmedexPhoneTv.setText(phoneNum);
			mElmedexPhoneTv.setVisibility(View.VISIBLE);
			mActionTv.setVisibility(View.VISIBLE);
			mElmeDexLayout.setVisibility(View.VISIBLE);
			// Hides the operation row and forces the info block visible, replacing the driver
			// details set in onViewCreated.
			mLLMOperationLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public String getScreenName() {
		return "OnGoingDoneFragment";
	}

	@Override
	public void onFinish(Object response) {
		// Responses of any other type are ignored, and the current image stays.
		if(response instanceof RestaurantPhoto) {
			RestaurantPhoto restaurantPhoto = (RestaurantPhoto) response;
			mElmeDexPhotoImg.setImageURI(Uri.parse(restaurantPhoto.getSmallUrl()));
		}
	}
}

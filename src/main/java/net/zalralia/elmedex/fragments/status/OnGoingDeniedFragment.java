/*
 * Shows an order that ended without delivery, with its order type, pickup and drop-off names,
 * total price, and a status line in color08 chosen from the order status. newInstance puts the
 * order in the arguments, onCreateView binds the views, and onViewCreated fills them from the
 * inherited orderData.
 */
package net.zalralia.elmedex.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.OrderData;

public class OnGoingDeniedFragment extends BaseTrackingFragment {

	@BindView(R.id.tracking_price_tv)
	LmTextView mPriceTextView;
	@BindView(R.id.tracking_from_tv)
	LmTextView mFromTextView;
	@BindView(R.id.tracking_to_tv)
	LmTextView mToTextView;
	@BindView(R.id.tracking_deliveryType_tv)
	LmTextView mOrderTypeTv;
	@BindView(R.id.tracking_mainStatus_tv)
	LmTextView mMainStatusTv;
	@BindView(R.id.tracking_action_tv)
	LmTextView mCancelTv;

	private Unbinder unbinder;

	public static OnGoingDeniedFragment newInstance(OrderData orderData) {
		Bundle args = new Bundle();
		OnGoingDeniedFragment fragment = new OnGoingDeniedFragment();
		args.putParcelable("argument_order_data", orderData);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_tracking_denied_item, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (orderData != null) {

			mOrderTypeTv.setText(DeliveryConstants.getOrderTypeAsReadableString(getContext(), orderData.getOrderType()));

			// The action label is bound but hidden: INVISIBLE keeps its space, and no click is
			// wired to it.
			mCancelTv.setVisibility(View.INVISIBLE);

			mFromTextView.setText(orderData.getFromAddress().getName());
			// An empty destination list throws here.
			mToTextView.setText(orderData.getToAddresses().get(0).getName());

			mMainStatusTv.setText(getStatusText());
			// Without a context only the colour is skipped; the status text is already set.
			if (getContext() != null) {
				mMainStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color08));
			}
		}

		updatePriceText();
	}

	@Override
	public void onDestroyView() {
		unbinder.unbind();
		super.onDestroyView();
	}

	/**
	 * getTotalPrice is passed as the format argument of the common_thb string resource.
	 */
	protected void updatePriceText() {
		mPriceTextView.setText(getString(R.string.common_thb, getTotalPrice()));
	}

	private String getStatusText() {
		String status;

		// A null status throws NullPointerException, because a switch on a String calls hashCode
		// on it.
		switch (orderData.getStatus()) {
			case "CANCELED":
				status = getString(R.string.order_status_canceled_order);
				break;
			case "REJECTED":
				status = getString(R.string.order_cancelled_reason_driver);
				break;
			case "EXPIRED":
			// EXPIRED and every unlisted status share the failed-match text, so "PENDING" would
			// also read as a failed match.
			default:
				status = getString(R.string.order_status_failed_match);
				break;
		}

		return status;
	}

	@Override
	public String getScreenName() {
		return "OnGoingDoneFragment";
	}
}

/*
 * Runs the screen where a user fills in a parcel pickup order, gets a price quote and submits it.
 * onCreate restores or creates a NewOrderView, which holds the order, the adapter and the
 * per-section states, and subscribes orderDataListener to it. It then loads init data, whose
 * success calls refreshViews; that triggers courier validation and schedule loading. Their results
 * are pushed back through the view model's change events into the same listener, which routes each
 * event code to a follow-up step and to refreshViews again. Confirming takes two taps: the first
 * fetches a quote into the view model's confirm data, and a later tap shows a confirmation dialog
 * and places the order.
 */
package net.zalralia.elmedex.view.postal.neworder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.analytics.tracking.screen.ScreenTracker;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.linemanshared.common.common.library.analytics.profile.UserProfileTracker;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.data.ObservableModel;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.linemanshared.utils.KeyboardUtils;
import com.elmedex.parcel.common.api.ParcelApi;
import com.elmedex.parcel.features.common.data.CodOption;
import com.elmedex.parcel.features.neworder.data.MakeOrderResponse.MakeOrderFetcher;
import com.elmedex.parcel.features.neworder.data.PickupAvailability;
import com.elmedex.parcel.features.neworder.data.PickupLocValidation;
import com.elmedex.parcel.features.neworder.data.PsInit;
import com.elmedex.parcel.features.neworder.data.PsInit.Courier;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet.ScheduleFetcher;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet.ScheduleItem;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet.ScheduleRequest;
import com.elmedex.parcel.features.neworder.data.QuoteSummary.QuoteFetcher;
import com.elmedex.parcel.features.neworder.data.QuoteSummary.QuoteSummaryRequest;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.application.AppState;
import net.zalralia.elmedex.common.loader.CategoryLoader;
import net.zalralia.elmedex.common.loader.FragmentLoader;
import net.zalralia.elmedex.common.loader.InquirySubmitter;
import net.zalralia.elmedex.common.util.DoubleFormatter;
import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.view.CodNotSupportedDialog;
import net.zalralia.elmedex.view.postal.event.CloseWebViewEvent;
import net.zalralia.elmedex.view.postal.list.PsOrderListActivity;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgConfirm;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgEventPopup;
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgTutorial;
import net.zalralia.elmedex.view.postal.notice.PsNoticeActivity;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsMakeOrderActivity extends AppCompatActivity {

  /**
   * Only a RESULT_OK result carrying this code is read, and its "intentCodOption" string extra
   * becomes the order's COD option.
   */
  protected final static int REQUEST_CODE_SELECT_COD = 4885;

  @BindView(R.id.frmBody)
  protected View frmBody;

  @BindView(R.id.frmConfirm)
  public View frmConfirm;

  @BindView(R.id.recyclerView)
  protected RecyclerView recyclerView;

  @BindView(R.id.imgBadge)
  protected ImageView statusBadge;

  @BindView(R.id.imgNews)
  ImageView noticeBtn;

  /**
   * Resolved from Koin when the activity object is constructed, before onCreate runs.
   */
  private ScreenTracker tracker = KoinJavaComponent.get(ScreenTracker.class);

  /**
   * Single source of order state for this screen; every fetch below reads its request values from
   * here and writes results back here.
   */
  private NewOrderView orderViewModel;
  /**
   * Swaps the whole content area for a progress view until init data arrives.
   */
  private StateViewHelper progressView;
  /**
   * Toggles between btnConfirm (content) and btnConfirmTry (retry); refreshViews picks one from
   * isReadyToConfirm.
   */
  private StateViewHelper confirmProgressView;

  /**
   * With no local id, the order carries no local id and starts empty.
   */
  public static Intent createIntent(Context context) {
    return createIntent(context, null);
  }

  /**
   * The model is serialized into the intent extras, and onCreate reads it back through
   * NewOrderView.fromActivity.
   */
  public static Intent createIntent(Context context, String orderLocalId) {
    Intent intent = new Intent(context, PsMakeOrderActivity.class);

    NewOrderView orderViewModel = new NewOrderView();

    if (orderLocalId != null) {
      orderViewModel.getOrder().setLocalId(orderLocalId);
    }

    orderViewModel.writeTo(intent);

    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ps_activity_make_order);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);

    // fromActivity can return null, for example when the intent was not built by createIntent, so
    // an empty model is used instead.
    this.orderViewModel = (NewOrderView) NewOrderView.fromActivity(this);
    if (orderViewModel == null) {
      orderViewModel = new NewOrderView();
    }
    this.orderViewModel.attach(this);
    // The listener must be in place before loadInitData, because the fetches it starts report back
    // only through this listener.
    this.orderViewModel.setListener(orderDataListener);

    this.progressView = new StateViewHelper(this);
    progressView.setContentViewId(com.leanplum.fcm.R.id.content);
    progressView.setProgressViewId(R.id.content_progress);
    progressView.showProgress();

    this.confirmProgressView = new StateViewHelper(this);
    confirmProgressView.setContentViewId(R.id.btnConfirm);
    confirmProgressView.setRetryViewId(R.id.btnConfirmTry);
    // The retry button stays in place until refreshViews finds the order ready to confirm.
    confirmProgressView.showRetry();

    recyclerView.setAdapter(orderViewModel.getAdapter());

    // Hides the confirm bar while the soft keyboard is open and shows it again once the keyboard
    // closes.
    PhoneValidator.setKeyboardListener(frmBody, isKeyboardOpen -> setConfirmVisible(isKeyboardOpen));

    loadInitData();
  }

  private void setConfirmVisible(boolean isKeyboardOpen) {
    if (isKeyboardOpen) {
      frmConfirm.setVisibility(View.GONE);
    } else {
      frmConfirm.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Runs on each return to the screen, so the screen view is re-tracked and COD availability is
   * re-checked every time.
   */
  @Override
  protected void onResume() {
    super.onResume();
    trackScreenView();
    fetchCodAvailability();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate so the bus keeps no reference to a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Turns on validation display and rebinds every item so invalid fields can mark themselves and
   * record the first invalid position. The position is reset to -1 first so a stale one is not
   * reused, and the 200 ms delay gives the rebind time to run before scrolling.
   */
  @OnClick(R.id.btnConfirmTry)
  protected void onBtnConfirmTry() {
    orderViewModel.setFirstInvalidPosition(-1);
    orderViewModel.setValidationEnabled(true);
    orderViewModel.getAdapter().notifyDataSetChanged();
    recyclerView.postDelayed(() -> scrollToSelection(), 200);
  }

  /**
   * A value of -1 means no invalid item was recorded, so the list stays where it is.
   */
  private void scrollToSelection() {
    if (orderViewModel.getFirstInvalidPosition() != -1) {
      recyclerView.scrollToPosition(orderViewModel.getFirstInvalidPosition());
    }
  }

  /**
   * Taps are ignored while couriers are loading or the order is invalid. An invalid phone number
   * shows a dialog instead. Without confirm data, the tap requests a quote. With confirm data, the
   * tap first scrolls to the last item if the list can still scroll down, and only a tap made at
   * the end of the list opens the confirm dialog.
   */
  @OnClick(R.id.btnConfirm)
  protected void onBtnConfirm() {
    if (orderViewModel.getCourierState().isLoading()) {
      return;
    }

    if (!orderViewModel.getOrder().isValid()) {
      return;
    }
    KeyboardUtils.hideKeyboard(recyclerView);

    if (!PhoneValidator.isValid(orderViewModel.getOrder().getPhone())) {
      DialogHelper.showDialog(this, null, getString(R.string.popup_cs_invalid_phone), getString(android.R.string.ok), null, null, null);
      return;
    }

    if (orderViewModel.getConfirmData() == null) {
      submitOrderRequest();
    } else {
      // canScrollVertically(1) is true while more content lies below, so the last item, where the
      // quote lands after submitOrderRequest, is brought into view first.
      if (recyclerView.canScrollVertically(1)) {
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
      } else {
        PsDlgConfirm.showConfirm(getSupportFragmentManager(), orderViewModel.getOrder().getName(), orderViewModel.getOrder().getPhone(), new PsDlgConfirm.ConfirmListener() {
          @Override
          public void onConfirm(PsDlgConfirm confirm) {
            confirm.dismiss();
            // Declining only closes the dialog; the confirm data is kept, so the next tap at the
            // bottom of the list opens the dialog again.
            submitOrder();
          }

          @Override
          public void onDecline(PsDlgConfirm confirm) {
            confirm.dismiss();
          }
        });
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and a null data intent leave the current COD option unchanged.
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_COD) {
      if (data != null) {
        orderViewModel.getOrder().setCodOption(CodOption.Companion.fromString(data.getStringExtra("intentCodOption")));
        orderViewModel.notifyChanged();
      }
    }
  }

  /**
   * Courier validation runs only when the courier state asks for it, while fetchScheduleSet is
   * always called and applies its own guards. The confirm button is switched last so it reflects
   * the state at this moment.
   */
  private void refreshViews() {
    if (orderViewModel.getCourierState().needsValidation()) {
      fetchCouriers();
    }
    fetchScheduleSet();

    if (orderViewModel.isReadyToConfirm()) {
      confirmProgressView.showContent();
    } else {
      confirmProgressView.showRetry();
    }
  }

  @OnClick(R.id.btnClose)
  protected void onBtnClose() {
    finish();
  }

  @OnClick(R.id.imgBadge)
  protected void onimgBadge() {
    Intent intent = new Intent(this, PsOrderListActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.imgNews)
  protected void onimgNews() {
    // The notice screen gets the init config's home value; onSuccess of the init load hides this
    // button when that value is empty.
    startActivity(PsNoticeActivity.newIntent(this, orderViewModel.getInitData().getConfig().getHome()));
  }

  /**
   * EventBus delivers CloseWebViewEvent here on the main thread. A null COD option keeps the
   * current one, and init data is reloaded in either case.
   */
  public void onEventMainThread(CloseWebViewEvent event) {
    CodOption codOption = event.getCodOption();
    if (codOption != null) {
      orderViewModel.getOrder().setCodOption(codOption);
    }
    orderViewModel.reloadInit();
    Timber.d("RequestInit parcel again");
  }

  /**
   * Latitude and longitude are stored as text and must parse as decimals; the event is skipped
   * when either is null.
   */
  private void trackPickupLocation() {
    if (orderViewModel.getOrder().getLatitude() != null && orderViewModel.getOrder().getLongitude() != null) {
      trackPickupSet(
          Double.parseDouble(orderViewModel.getOrder().getLatitude()),
          Double.parseDouble(orderViewModel.getOrder().getLongitude())
      );
    }
  }

  private void showConfirmRetry() {
    confirmProgressView.showRetry();
  }

  /**
   * Loads the screen's init data through FragmentLoader, which creates the fetcher, starts it and
   * reports loading, success or error.
   */
  private void loadInitData() {
    FragmentLoader.load(this, new FragmentLoader.LoadCallback<PsInit.PsInitFetcher>() {
      @Override
      public PsInit.PsInitFetcher createRequest() {
        return new PsInit.PsInitFetcher();
      }

      @Override
      public void startRequest(PsInit.PsInitFetcher fetcher) {
        fetcher.fetchPsInit();
      }

      @Override
      public void onLoading(PsInit.PsInitFetcher fetcher) {
        progressView.showProgress();
      }

      @Override
      public void onSuccess(PsInit.PsInitFetcher fetcher) {
        // A null result keeps whatever init data the view model already had.
        if (fetcher.getPsInit() != null) {
          orderViewModel.setInitData(fetcher.getPsInit());
        }
        progressView.showContent();
        refreshViews();

        // The badge icon shows whether the user has pending orders.
        if (orderViewModel.hasPendingOrders()) {
          statusBadge.setImageResource(R.drawable.ps_clock_noti);
        } else {
          statusBadge.setImageResource(R.drawable.ps_clock_without);
        }

        // The event popup is not shown while the tutorial is pending
        if (StringUtils.isNotNull(fetcher.getPsInit().getNotification())) {
          if (!AppState.isTutorialPending()) {
            showEventPopup(fetcher.getPsInit().getNotification());
          }
        }

        // The flag is cleared before the tutorial opens, so it appears only once per pending flag.
        if (AppState.isTutorialPending()) {
          AppState.setTutorialPending(false);
          PsDlgTutorial.newInstance(getSupportFragmentManager());
        }

        if (StringUtils.isEmpty(orderViewModel.getInitData().getConfig().getHome())) {
          noticeBtn.setVisibility(View.GONE);
        } else {
          noticeBtn.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onError(PsInit.PsInitFetcher fetcher, int statusCode) {
        // Without init data the screen cannot be built, so it closes.
        finish();
      }
    });
  }

  private void trackScreenView() {
    tracker.trackScreen(null);
  }

  /**
   * Only HTTP 200 marks COD as available. Any other status forces the order to NON_COD and
   * disables COD, then rebinds the list. A network failure only disables COD, leaving the option
   * and the list as they are.
   */
  private void fetchCodAvailability() {

    ParcelApi.INSTANCE.checkCodAvailability(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.code() == 200) {
          orderViewModel.setCodAvailable(true);
        } else {
          orderViewModel.getOrder().setCodOption(CodOption.NON_COD);
          orderViewModel.setCodAvailable(false);
        }
        orderViewModel.getAdapter().notifyDataSetChanged();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable error) {
        orderViewModel.setCodAvailable(false);
      }
    });
  }

  /**
   * Only the "POPUP" type shows a dialog. "FULL_SCREEN", any other type and a missing body or type
   * show nothing.
   */
  private void showEventPopup(PsInit.EventPopup eventPopup) {
    if (eventPopup.getBody() == null || eventPopup.getBody().getUiType() == null) {
      return;
    }

    switch (eventPopup.getBody().getUiType()) {
      case "POPUP": {
        PsDlgEventPopup.showEventPopup(this, getSupportFragmentManager(), eventPopup);
        break;
      }
      case "FULL_SCREEN": {
        break;
      }
    }
  }


  /**
   * Raises change event 4, which orderDataListener maps to fetchScheduleSet followed by
   * refreshViews.
   */
  private void handleResult(Boolean pickingLocationAvailable) {
    if (pickingLocationAvailable) {
      orderViewModel.notifyChanged(4);
    }
  }

  /**
   * Without a ready address the courier section is hidden and no request is made. Otherwise the
   * section is marked loading and redrawn, and the pickup location is validated for the current
   * service and coordinates.
   */
  private void fetchCouriers() {

    if (!orderViewModel.isAddressReady()) {
      orderViewModel.getCourierState().setVisible(false);
      return;
    }

    orderViewModel.getCourierState().setLoading(true);
    orderViewModel.notifyChanged();

    CategoryLoader.load(this, new CategoryLoader.CategoryLoadListener<PickupLocValidation.ValidationFetcher>() {
      @Override
      public PickupLocValidation.ValidationFetcher createModel() {
        return new PickupLocValidation.ValidationFetcher();
      }

      @Override
      public void onPostLoad(PickupLocValidation.ValidationFetcher fetcher) {
        // The request is built in onPostLoad from the view model's values at that moment, not from
        // values captured when the load began.
        PickupLocValidation.PickupLocValidationRequest request = new PickupLocValidation.PickupLocValidationRequest();
        request.setServiceId(orderViewModel.getServiceId());
        request.setLongitude(orderViewModel.getOrder().getLongitude());
        request.setLatitude(orderViewModel.getOrder().getLatitude());
        fetcher.setRequest(request);
      }

      @Override
      public void onPreLoad(PickupLocValidation.ValidationFetcher fetcher) {
      }

      @Override
      public void onLoadSuccess(PickupLocValidation.ValidationFetcher fetcher) {
        // If the response rejects the order's COD option, a dialog is shown, and its callback
        // clears the address with six nulls. The courier selection is reset, and the courier state
        // is refilled from the previously stored couriers with no remark.
        CodOption codOption = orderViewModel.getOrder().getCodOption();

        if ((codOption != null && fetcher.getResponse() != null && !fetcher.getResponse().supportsCodOption(codOption))) {
          CodNotSupportedDialog.INSTANCE.show(PsMakeOrderActivity.this,
              () -> {
                orderViewModel.selectAddress(null, null, null, null, null, null);
                return null;
              }
          );
          orderViewModel.resetCourierSelection();
          orderViewModel.getCourierState().setCouriers(orderViewModel.getCouriers(), null);
        } else {
          // On the accepted path the response's couriers replace both the courier state and the
          // stored list. If pickup is available for those couriers and the parcel info, the
          // schedule is then fetched through event 4.
          orderViewModel.getCourierState().setCouriers(fetcher.getResponse().getCouriers(), fetcher.getResponse().getRemark());
          orderViewModel.setCouriers(fetcher.getResponse().getCouriers());
          Boolean pickingLocationAvailable = PickupAvailability.Companion.isAvailable(orderViewModel.getCouriers(), orderViewModel.getParcelInfo());
          handleResult(pickingLocationAvailable);
        }

        orderViewModel.notifyChanged();
      }

      @Override
      public void onLoadFailed(PickupLocValidation.ValidationFetcher fetcher, int errorCode) {
        // Failure only flags an error on the courier state; the stored couriers are left
        // untouched.
        orderViewModel.getCourierState().setError(true);
        orderViewModel.notifyChanged();
      }
    });
  }

  /**
   * Needs a selected courier and parcel info, otherwise the pickup section is hidden. A fetch
   * happens only when the pickup status asks for one and pickup is available for the stored
   * couriers.
   */
  private void fetchScheduleSet() {
    if (orderViewModel.getOrder().getCourier() == null || orderViewModel.getParcelInfo() == null) {
      orderViewModel.getPickupStatus().setVisible(false);
      return;
    }

    if (orderViewModel.getPickupStatus().needsFetch() && PickupAvailability.Companion.isAvailable(orderViewModel.getCouriers(), orderViewModel.getParcelInfo())) {
      // The current slot is moved to previousSchedule and cleared, so the order holds no slot
      // while loading and the same slot can be restored afterwards.
      if (orderViewModel.getOrder().getSchedule() != null) {
        orderViewModel.getOrder().setPreviousSchedule(orderViewModel.getOrder().getSchedule());
        orderViewModel.getOrder().setSchedule((ScheduleItem) null);
      }

      CategoryLoader.load(this, new CategoryLoader.CategoryLoadListener<ScheduleFetcher>() {
        @Override
        public ScheduleFetcher createModel() {
          return new ScheduleFetcher();
        }

        @Override
        public void onPostLoad(ScheduleFetcher fetcher) {
          ScheduleRequest request = new ScheduleRequest();
          request.setRefId(orderViewModel.getServiceId());
          // Only the selected courier's id is sent, so the schedules returned are for that courier
          // alone.
          request.setCourierIdList(
              new String[]{
                  orderViewModel.getOrder().getCourier().getCourierId()
              }
          );
          request.setPickupLong(orderViewModel.getOrder().getLongitude());
          request.setPickupLat(orderViewModel.getOrder().getLatitude());
          fetcher.fetchSchedule(request);
        }

        @Override
        public void onPreLoad(ScheduleFetcher fetcher) {
          orderViewModel.getPickupStatus().setLoading(true);
          orderViewModel.notifyChanged();
        }

        @Override
        public void onLoadSuccess(ScheduleFetcher fetcher) {
          // Slot choice: when there is no previous slot, the first item is used. Otherwise
          // findItem looks the previous slot up in the new list; for example, if the previous slot
          // is no longer offered, findItem returns null and the first item is chosen.
          orderViewModel.getPickupStatus().setSchedules(fetcher.getSchedule().getPickupList());

          ScheduleItem firstItem = orderViewModel.getPickupStatus().getFirstItem();
          ScheduleItem selectingItem = orderViewModel.getOrder().getPreviousSchedule();

          if (selectingItem == null) {
            orderViewModel.getOrder().setSchedule(firstItem);
          } else {
            ScheduleItem item = orderViewModel.getPickupStatus().findItem(selectingItem);

            if (item == null) {
              orderViewModel.getOrder().setSchedule(firstItem);
            } else {
              orderViewModel.getOrder().setSchedule(item);
            }
          }

          orderViewModel.notifyChanged();
        }

        @Override
        public void onLoadFailed(ScheduleFetcher fetcher, int errorCode) {
          // The error code is kept on the pickup status for the section to display; the order's
          // schedule stays null after the earlier clear.
          orderViewModel.getPickupStatus().setErrorCode(errorCode);
          orderViewModel.notifyChanged();
        }
      });
    }
  }


  /**
   * Requests the quote for the current courier, parcel info, quantity, detail and COD option. If
   * the courier or parcel info is missing, the fetcher is never executed. On success the response
   * becomes the confirm data, which moves the next confirm tap on to the dialog.
   */
  private void submitOrderRequest() {
    InquirySubmitter.submit(this, new InquirySubmitter.InquirySubmitListener<QuoteFetcher>() {
      @Override
      public QuoteFetcher createTask() {
        return new QuoteFetcher();
      }

      @Override
      public void execute(QuoteFetcher fetcher) {
        if (orderViewModel.getOrder().getCourier() != null && orderViewModel.getParcelInfo() != null) {
          QuoteSummaryRequest request = new QuoteSummaryRequest();
          request.setServiceId(orderViewModel.getServiceId());
          request.setCourierCode(orderViewModel.getOrder().getCourier().getCourierId());
          request.setParcelInfo(orderViewModel.getParcelInfo());
          request.setQuantity(orderViewModel.getOrder().getPackageCount());
          request.setParcelDetail(orderViewModel.getOrder().getParcelDetail());
          request.setCodOption(orderViewModel.getOrder().getCodOption());
          fetcher.setRequest(request);
          fetcher.execute();
        }
      }

      @Override
      public void onSuccess(QuoteFetcher fetcher) {
        orderViewModel.setConfirmData(fetcher.getResponse());
        orderViewModel.notifyChanged();
        // Scrolls to the last item so the newly shown quote comes into view.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
      }

      @Override
      public void onError(QuoteFetcher fetcher, int errorCode) {
      }

      @Override
      public String getErrorMessage(QuoteFetcher fetcher, int errorCode) {
        // The server's message is returned when a response body exists; otherwise null is
        // returned.
        if (fetcher.getResponse() != null) {
          return fetcher.getResponse().getMessage();
        }
        return null;
      }
    });
  }

  /**
   * prepareSubmit runs before the submitter starts, so buildOrderRequest reads the prepared order.
   */
  private void submitOrder() {
    orderViewModel.getOrder().prepareSubmit();
    InquirySubmitter.submit(this, new InquirySubmitter.InquirySubmitListener<MakeOrderFetcher>() {
      @Override
      public MakeOrderFetcher createTask() {
        return new MakeOrderFetcher();
      }

      @Override
      public void execute(MakeOrderFetcher fetcher) {
        fetcher.setRequest(orderViewModel.buildOrderRequest());
        fetcher.execute();
      }

      @Override
      public void onSuccess(MakeOrderFetcher fetcher) {
        Toast.makeText(PsMakeOrderActivity.this, getString(R.string.ps_common_toast_success), Toast.LENGTH_SHORT)
            .show();
        trackPostalAnalytics();
        trackCheckout(fetcher.getResponse().getOrderId());
        // startActivities stacks the intents in array order, so the order list is on top and a
        // fresh empty order screen sits beneath it; this instance then finishes.
        Intent orderListIntent = PsOrderListActivity.createIntent(PsMakeOrderActivity.this, null);
        Intent makeIntent = PsMakeOrderActivity.createIntent(PsMakeOrderActivity.this);
        startActivities(new Intent[]{makeIntent, orderListIntent});
        finish();
      }

      @Override
      public void onError(MakeOrderFetcher fetcher, int errorCode) {
      }

      @Override
      public String getErrorMessage(MakeOrderFetcher fetcher, int errorCode) {
        if (fetcher.getResponse() != null) {
          return fetcher.getResponse().getMessage();
        }
        return null;
      }
    });
  }

  private void trackPostalAnalytics() {
    UserProfileTracker.INSTANCE.setFlag(UserProfileTracker.Is.KEY_POSTAL, true);
    UserProfileTracker.INSTANCE.setValue(UserProfileTracker.Is.KEY_POSTAL_RECENCY, UserProfileTracker.INSTANCE.getCurrentTime());
  }

  /**
   * Sends the checkout event. Content ids are the handle labels of the selected couriers. The
   * timeslot list holds the begin then the end timestamp, or stays empty when no slot is set. The
   * COD key is left out when the order has no COD option.
   */
  private void trackCheckout(String orderId) {
    Map<String, Object> postalValue = new HashMap<>();
    List<Long> timeslots = new ArrayList<>();
    List<Object> postal_courier = new ArrayList<>();

    for (Courier courier : orderViewModel.getCouriers()) {
      if (courier.isSelected()) {
        postal_courier.add(courier.getHandleLabel());
      }
    }

    if (orderViewModel.getOrder().getSchedule() != null) {
      timeslots.add(Long.valueOf(orderViewModel.getOrder().getSchedule().getTimeslotBeginTimestamp()));
      timeslots.add(Long.valueOf(orderViewModel.getOrder().getSchedule().getTimeslotEndTimestamp()));
    }

    postalValue.put("af_pickup_timeslot", timeslots);
    postalValue.put("af_order_id", orderId);

    if (orderViewModel.getOrder().getCodOption() != null) {
      postalValue.put("af_COD_option", orderViewModel.getOrder().getCodOption().getCodString());
    }

    postalValue.put("af_quantity", orderViewModel.getOrder().getPackageCount());
    postalValue.put("af_content_id", postal_courier);
    postalValue.put("af_content_type", "Parcel");


    AnalyticsHub.INSTANCE.trackEvent("af_initiated_checkout", postalValue);
  }

  /**
   * Both coordinates are formatted by DoubleFormatter before they are sent.
   */
  private void trackPickupSet(Double lat, Double lng) {
    Map<String, Object> postalValue = new HashMap<>();
    postalValue.put("af_lat", DoubleFormatter.format(lat));
    postalValue.put("af_long", DoubleFormatter.format(lng));
    postalValue.put("af_content_type", "Parcel");

    AnalyticsHub.INSTANCE.trackEvent("af_postal_set_pickup", postalValue);
  }

  // Reacts to the change events raised by the order view model
  private ObservableModel.OnDataChangedListener<NewOrderView> orderDataListener = new ObservableModel.OnDataChangedListener() {
    public void handleDataChanged(NewOrderView data, int event) {
      switch (event) {
        case 1:
        case 2:
          refreshViews();
          break;
        case 3:
          fetchCouriers();
          refreshViews();
          break;
        case 4:
          fetchScheduleSet();
          refreshViews();
          break;
        case 5:
          data.refresh();
          refreshViews();
          break;
        case 6:
          showConfirmRetry();
          refreshViews();
          break;
        case 7:
          // notifyDataSetChanged throws if called while RecyclerView is computing layout, so the
          // rebind is skipped then, and also when no adapter is set; event 7 additionally tracks
          // the pickup location.
          if (!recyclerView.isComputingLayout() && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
          }
          refreshViews();
          trackPickupLocation();
          break;
        default:
          if (!recyclerView.isComputingLayout() && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
          }
          refreshViews();
          break;
      }
    }

    @Override
    public void onDataChanged(Object data, int event) {
      handleDataChanged((NewOrderView) data, event);
    }
  };
}

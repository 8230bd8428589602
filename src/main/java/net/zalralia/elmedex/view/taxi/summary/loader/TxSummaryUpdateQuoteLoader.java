/*
 * Requests a fresh quote for the order held by a TxSummaryPresenter. updateQuote enters the
 * loading state, copies the order's fields into a RequestParam, and posts it through the
 * TxQuoteApi singleton. When the call completes, success stores the returned quote data on the
 * presenter and finishes loading. Failure passes the error to the base loader's handler and sets
 * the loading state to 1.
 */
package net.zalralia.elmedex.view.taxi.summary.loader;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.api.LmResult;
import com.elmedex.taxi.common.model.TxOrderData;
import com.elmedex.taxi.common.model.TxQuoteData;

import net.zalralia.elmedex.view.taxi.api.TxQuoteApi;
import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback;
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;

import retrofit2.Call;

public class TxSummaryUpdateQuoteLoader extends TxBaseLoader {

    /**
     * Loading starts before the asynchronous request is sent, and is ended in one of the two
     * callback branches in sendQuoteRequest.
     */
    public void updateQuote(TxSummaryPresenter presenter) {
        startLoading();
        requestQuote(presenter);
    }

    private void requestQuote(TxSummaryPresenter presenter) {
        RequestParam param = new RequestParam();
        // The request carries the order's existing quotation id with its route, note, coupon, taxi
        // type and payment type, so the new quote is tied to that quotation.
        param.setQuotationId(presenter.getOrder().getQuotationId());
        param.setOrigin(presenter.getOrder().getOrigin());
        param.setDestination(presenter.getOrder().getDestination());
        param.setNote(presenter.getOrder().getNote());
        param.setCouponCode(presenter.getOrder().getCouponCode());
        param.setTaxiType(presenter.getOrder().getTaxiType());
        param.setPaymentType(presenter.getOrder().getPaymentType());
        sendQuoteRequest(presenter, param);
    }

    /**
     * The anonymous callback runs when the API call completes, and its two branches are the only
     * places here that leave the loading state.
     */
    private void sendQuoteRequest(TxSummaryPresenter presenter, RequestParam requestParam) {
        TxQuoteApi.INSTANCE.postQuote(requestParam, new TxResponseCallback<LmResult<TxQuoteData>>() {

            @Override
            public void onSuccess(Call<LmResult<TxQuoteData>> call, LmResult<TxQuoteData> response) {
                // The result payload goes straight to the presenter; the loader keeps no reference
                // to it.
                presenter.setQuote(response.getResultData());
                finishLoading();
            }

            @Override
            public void onError(Call<LmResult<TxQuoteData>> call, LoaderResult loaderResult) {
                handleError(loaderResult.getError());
                setLoadingState(1);
            }
        });
    }

    /**
     * Carries every TxOrderData field plus quotationId, and the SerializedName annotation fixes
     * that field's JSON key for Gson. Being a non-static inner class, each instance also holds a
     * reference to its loader.
     */
    public class RequestParam extends TxOrderData {

        @SerializedName("quotationId")
        String quotationId;

        /**
         * Package-private; within this loader, requestQuote is its only caller.
         */
        void setQuotationId(String quotationId) {
            this.quotationId = quotationId;
        }
    }
}

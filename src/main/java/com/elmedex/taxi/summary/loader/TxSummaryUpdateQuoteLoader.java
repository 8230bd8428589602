/*
 * Sends an update-quote request for the order held in a QuotationInfo. requestQuote calls
 * beginRequest first, copies the order's fields and quotation id into a RequestParam, and sends it
 * through the legacy auth repository with a callback that holds this loader and the quotation
 * data.
 */
package com.elmedex.taxi.summary.loader;

import com.linecorp.linemanth.android.base.data.repository.auth.LegacyAuthRepository;
import com.linecorp.linemanth.android.base.local.LineManCredentialProvider;
import com.elmedex.taxi.common.model.TxOrderData;

import quotation.QuotationInfo;

import taxiapi.TaxiApi;
import taxiapi.UpdateQuoteRequest;

public class TxSummaryUpdateQuoteLoader extends loaderbase.BaseLoader {

    /* *********************************************************************** *
     * Public
     * *********************************************************************** */

    public void requestQuote(QuotationInfo quotationData) {
        beginRequest();

        RequestParam requestParam = new RequestParam();
        // quotationId is assigned directly because RequestParam declares it as a field, while the
        // other order values go through the inherited setters.
        requestParam.quotationId = quotationData.order.getQuotationId();
        requestParam.setNote(quotationData.order.getNote());
        requestParam.setPaymentType(quotationData.order.getPaymentType());
        requestParam.setOrigin(quotationData.order.getOrigin());
        requestParam.setDestination(quotationData.order.getDestination());
        requestParam.setTaxiType(quotationData.order.getTaxiType());
        requestParam.setCouponCode(quotationData.order.getCouponCode());

        UpdateQuoteCallback responsListener = new UpdateQuoteCallback(this, quotationData);
        LegacyAuthRepository legacyAuthRepository = TaxiApi.legacyAuthRepository;
        LineManCredentialProvider credentialProvider = TaxiApi.credentialProvider;
        // The request goes through checkAndRefreshToken rather than being sent directly, with the
        // credential provider passed along.
        legacyAuthRepository.checkAndRefreshToken(
            new UpdateQuoteRequest(requestParam, responsListener, credentialProvider)
        );
    }

    /**
     * Adds the quotation id under the JSON key "quotationId" to the order fields; as an inner
     * class each instance also holds a reference to its loader.
     */
    public class RequestParam extends TxOrderData {
        @serialization.JsonKey("quotationId")
        String quotationId;
    }
}

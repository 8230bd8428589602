/*
 * Sends a coupon code together with the booking's quotation id for verification. verifyCoupon
 * keeps the failure listener, starts loading, builds the request and a callback bound to this
 * loader and booking, then hands both to the auth repository so the request runs once the token
 * has been checked.
 */
package com.elmedex.taxi.summary.subview.coupon.loader;

import com.linecorp.linemanth.android.base.data.repository.auth.LegacyAuthRepository;
import com.linecorp.linemanth.android.base.local.LineManCredentialProvider;

import api.TaxiApiDependencies;
import api.VerifyCouponTask;
import apierror.TaxiApiError;
import com.google.gson.annotations.SerializedName;
import loaders.TaxiDataLoader;
import runtime.KotlinIntrinsics;
import trip.TripSummary;

public final class TxCouponVarifyLoader extends TaxiDataLoader {

    /**
     * Overwritten on each verifyCoupon call, so only the latest caller's listener is held.
     */
    public CouponVerifyFailureListener failureListener;

    public final void verifyCoupon(String code, TripSummary booking, CouponVerifyFailureListener failureListener) {
        this.failureListener = failureListener;
        startLoading();

        CouponVerifyRequest request = new CouponVerifyRequest();
        request.code = code;
        // The booking must carry a quotation, since its id identifies what the coupon applies to.
        request.quotationId = booking.quotation.getQuotationId();
        CouponVerifyCallback callback = new CouponVerifyCallback(this, booking);

        LegacyAuthRepository authRepository = TaxiApiDependencies.legacyAuthRepository;
        // Both dependencies must be set before the first call; otherwise an exception names the
        // missing property.
        if (authRepository == null) {
            KotlinIntrinsics.throwUninitializedProperty("legacyAuthRepository");
            throw null;
        }
        LineManCredentialProvider credentialProvider = TaxiApiDependencies.credentialProvider;
        if (credentialProvider == null) {
            KotlinIntrinsics.throwUninitializedProperty("credentialProvider");
            throw null;
        }
        // The request is sent once the auth token has been checked or refreshed
        authRepository.checkAndRefreshToken(new VerifyCouponTask(request, callback, credentialProvider));
    }

    public interface CouponVerifyFailureListener {
        void onError(TaxiApiError error);
    }

    /**
     * Gson serializes the fields under the names "code" and "quotationId".
     */
    public final class CouponVerifyRequest {
        @SerializedName("code")
        String code;

        @SerializedName("quotationId")
        String quotationId;
    }
}

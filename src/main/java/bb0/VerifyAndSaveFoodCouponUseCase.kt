/*
 * Runs the food coupon check-and-save with the given code and mode, then maps its DataResult to
 * core Result. On success, couponCode and name become the CouponResponse's code and title. A
 * VerifyAndSaveFoodUserCouponErrorModel is rewrapped as VerifyAndSaveUserCouponErrorModel with the
 * same message. Any other error is passed on as it is.
 */
package bb0

import com.elmedex.fmc.food.feature.common.coupon.data.error.VerifyAndSaveFoodUserCouponErrorModel
import com.elmedex.fmc.food.feature.common.coupon.usecase.VerifyAndSaveFoodUserCouponUseCase
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.feature.coupon.domain.model.VerifyAndSaveUserCouponErrorModel
import core.Result

/** A food coupon from a link, checked and saved through the user's coupon save (v1 check). */
class VerifyAndSaveFoodCouponUseCase(private val verifyAndSaveFoodUserCouponUseCase: VerifyAndSaveFoodUserCouponUseCase) {

    /**
     * Both values go unchanged into the food use case's params.
     */
    class Params(val couponCode: String, val mode: CouponEntity.Mode)

    /**
     * The when covers DataResult's Success and Error branches and returns a Result for each.
     */
    suspend operator fun invoke(params: Params): Result<CouponResponse?> =
        when (val result = verifyAndSaveFoodUserCouponUseCase(
            VerifyAndSaveFoodUserCouponUseCase.VerifyAndSaveFoodUserCouponParams(params.couponCode, params.mode)
        )) {
            is DataResult.Success -> Result.Success(CouponResponse(code = result.data.couponCode, title = result.data.name))
            is DataResult.Error -> Result.Failure(
                (result.error as? VerifyAndSaveFoodUserCouponErrorModel)?.let { VerifyAndSaveUserCouponErrorModel(it.message) } ?: result.error
            )
        }
}

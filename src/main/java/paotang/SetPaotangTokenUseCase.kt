package paotang

import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.feature.paotang.data.PaotangDao

/** Keeps the Paotang reference a link carried (with its merchant and campaign) for the food order. */
class SetPaotangTokenUseCase(private val paotangDao: PaotangDao) {

    data class Params(
        val refId: String?,
        val merchantRefId: String?,
        val campaign: String?,
        val isFmcLinkEnabled: Boolean
    )

    suspend operator fun invoke(params: Params): DataResult<Unit> {
        paotangDao.refId = params.refId
        paotangDao.merchantRefId = params.merchantRefId
        paotangDao.campaign = params.campaign
        paotangDao.unixTimestamp = System.currentTimeMillis() / 1000
        paotangDao.enabled = params.isFmcLinkEnabled
        return DataResult.Success(Unit)
    }
}

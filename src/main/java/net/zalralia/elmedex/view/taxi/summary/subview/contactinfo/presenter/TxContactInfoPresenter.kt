package net.zalralia.elmedex.view.taxi.summary.subview.contactinfo.presenter

import com.elmedex.taxi.common.model.TxContactInfoData
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Saves the trip's contact (name and phone) with the taxi API; contactInfo is then what it saved. */
class TxContactInfoPresenter : TxBaseLoader() {

    var contactInfo: TxContactInfoData? = null

    val data: TxContactInfoData? get() = contactInfo

    override fun start() {
        request(TaxiEndpointUpdater.dataSource.getTxUpdateContactInfo(TaxiEndpointUpdater.url("contact-info"), contactInfo ?: TxContactInfoData())) { saved ->
            if (saved != null) contactInfo = saved
        }
    }
}

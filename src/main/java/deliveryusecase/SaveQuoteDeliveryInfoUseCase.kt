package deliveryusecase

import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import deliverymodel.DeliveryInfoRequest

/** Makes the request's address and receiver the ones the next food order is quoted and delivered with; an address without a point keeps the saved one. */
class SaveQuoteDeliveryInfoUseCase(private val deliveryInfoRepository: FoodDeliveryInfoRepositoryImpl) {

    operator fun invoke(request: DeliveryInfoRequest) {
        if (request.latitude != null && request.longitude != null) {
            deliveryInfoRepository.saveDeliveryAddress(request.address, request.latitude, request.longitude, null, request.province)
        }
        deliveryInfoRepository.saveContact(request.contactName, request.contactPhone)
    }
}

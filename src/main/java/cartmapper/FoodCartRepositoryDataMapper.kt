package cartmapper

import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionValueEntity
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import orderdetail.OrderDetailResponse

/** Turns an order's menu lines back into cart lines. */
class FoodCartRepositoryDataMapper {

    /** Lines without a menu or a quantity are dropped; [isReorder] (a retried order) keeps each line's note for the rider. */
    fun toCartItems(items: List<OrderDetailResponse.Item>?, isReorder: Boolean): List<FoodMenuItemDomainModel> =
        items.orEmpty().filter { it.id != null && (it.quantity ?: 0) > 0 }.map { item ->
            FoodMenuItemDomainModel(
                displayName = item.name,
                keyName = item.id,
                quantity = item.quantity ?: 0,
                userMemo = if (isReorder) item.note else null,
                basePrice = item.price,
                options = ArrayList(item.options.orEmpty().map { option ->
                    CartMenuItemOptionEntity(option.id, option.name, ArrayList(option.values.orEmpty().map {
                        CartMenuItemOptionValueEntity(it.id, it.name, it.price ?: 0.0)
                    }))
                }),
            )
        }
}

package com.elmedex.linemanshared.feature.order.list.base.data

/** The user's order statistics (OrderListRemoteDataSource.getOrderStats); no caller reads its fields yet. */
class OrderStats

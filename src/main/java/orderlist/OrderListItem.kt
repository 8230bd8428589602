package orderlist

/** An order made from a quote (no caller reads its fields yet). */
class OrderListItem

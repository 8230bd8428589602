package orderdetail

/** Data of the courier order detail and status calls. */
class OrderDetail

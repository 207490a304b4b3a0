package team.opay.benefit.module.order.adapter

import androidx.recyclerview.widget.DiffUtil
import team.opay.benefit.bean.net.Order

/**
 * Rows match by id; identical data means no rebind, relying on Order equality.
 */
private val COMPARATOR = object : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem == newItem
}

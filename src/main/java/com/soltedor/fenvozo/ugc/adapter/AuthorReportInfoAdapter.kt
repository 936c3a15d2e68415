/*
 * Shows report info entries as rows with a title, a description and a line that joins the ticket
 * description to the ticket number. The copy area appears only on the first row, and the footer
 * tips only on the last. A single-item list therefore shows both.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemAuthorReportInfoBinding
import com.soltedor.network.entity.UgcReportInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class AuthorReportInfoAdapter : BaseQuickAdapter<UgcReportInfo, AuthorReportInfoAdapter.ItemVH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding =
            ItemAuthorReportInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: UgcReportInfo?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        viewBinding.tvReportTitle.text = item.title
        viewBinding.tvReportContent.text = item.description
        // Only position 0 shows the copy group.
        viewBinding.clCopy.visibility = if (position == 0) View.VISIBLE else View.GONE
        val ticketDesc = item.ticketDescription
        val tickNo = item.ticketNo
        // The description and number are joined with no separator, so any spacing must come from
        // ticketDescription itself.
        viewBinding.tvTicketNo.text = "$ticketDesc${tickNo}"
        // With 3 items, only position 2 shows the footer tips, filled from that item's
        // footerDescription.
        viewBinding.tvReportTips.visibility =
            if (position == items.count() - 1) View.VISIBLE else View.GONE
        viewBinding.tvReportTips.text = item.footerDescription
    }

    class ItemVH(val viewBinding: ItemAuthorReportInfoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

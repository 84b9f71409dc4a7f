/*
 * Binds each CountriesDataBean to a row showing its en name and its tel value with a "+" in front,
 * so a tel of 44 displays as "+44".
 */
package com.pelreno.lemuroid.chick.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.CountriesDataBean

class SelectAreaAdapter: BaseQuickAdapter<CountriesDataBean, BaseViewHolder>(R.layout.item_select_area_dialog) {

    override fun convert(holder: BaseViewHolder, item: CountriesDataBean) {
        holder.setText(R.id.tv_name, item.en)
            .setText(R.id.tv_area_code, "+${item.tel}")

    }

}

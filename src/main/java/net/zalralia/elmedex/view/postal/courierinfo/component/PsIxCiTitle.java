/*
 * Fills a courier title row: on each bind, the item's courier detail supplies a name and a
 * description for the two text views, and an image URL that Glide loads into imgView. The views
 * are bound once in the constructor, so bindData only updates their contents.
 */
package net.zalralia.elmedex.view.postal.courierinfo.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.courier.data.CourierInfo;

import com.bumptech.glide.Glide;
import net.zalralia.elmedex.view.postal.courierinfo.CourierInfoItem;

public class PsIxCiTitle extends BaseViewHolder.BaseItemHolder<CourierInfoItem> {

    @BindView(R.id.txt1)
    protected LmTextView txt1;

    @BindView(R.id.txt2)
    protected LmTextView txt2;

    @BindView(R.id.imgView)
    protected SimpleDraweeView imgView;

    @BindView(R.id.view_divider)
    protected View divider;

    public PsIxCiTitle(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_ci_title);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int index, CourierInfoItem item) {
        // The item must carry a non-null courier detail, because each of the following three steps
        // reads from it.
        CourierInfo.CourierDetail detail = item.getCourierDetail();

        txt1.setText(detail.getName());
        txt2.setText(detail.getDescription());

        // Glide.with(imgView) ties the image load to the lifecycle of whatever hosts the view.
        Glide.with(imgView)
            .load(detail.getImageUrl())
            .into(imgView);
    }

}

/*
 * Shows one of four fixed tip screens, chosen by the "tip_type" string extra that start() puts
 * into the intent. onCreate binds the views and then picks a show method by that value. Each show
 * method sets the image, the title and the description, and sets whether the extra notice block is
 * visible. The close button finishes the activity.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity2;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TipsActivity extends BaseActivity2 {

    @BindView(R.id.tips_image_imageView)
    ImageView mTipsImage;
    @BindView(R.id.tips_title_textView)
    LmTextView mTitleTextView;
    @BindView(R.id.tips_desc_textView)
    LmTextView mDescTextView;
    @BindView(R.id.tips_extraNoticeRoot_linearLayout)
    LinearLayout mExtraNoticeRootLinearLayout;

    private Unbinder unbinder;

    /**
     * The extra key here must match the one read in onCreate, and the value must be one of the
     * four case labels.
     */
    public static void start(android.content.Context context, String tipType) {
        context.startActivity(new android.content.Intent(context, TipsActivity.class).putExtra("tip_type", tipType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        unbinder = ButterKnife.bind(this);

        final String sourceType = getIntent().getStringExtra("tip_type");

        // There is no default branch, so an unknown type leaves the views with whatever the layout
        // itself sets.
        switch (sourceType) {
            case "tips_quick":
                showQuickTip();
                break;

            case "tips_food":
                showFoodTip();
                break;

            case "tips_food_menu":
                showFoodMenuTip();
                break;

            case "tips_grocery":
                showGroceryTip();
                break;
        }
    }

    @OnClick(R.id.tips_close_imageButton)
    public void onCloseClicked() {
        finish();
    }

    private void showQuickTip() {
        // show quick tip
        mTipsImage.setImageResource(R.drawable.moon_full_ride_motorcycle);
        mTitleTextView.setText(R.string.instructions_quick_title);
        mDescTextView.setText(R.string.instructions_quick_guide_step);
        // Of the four tips, only the quick tip shows the extra notice block; each of the others
        // sets it to GONE.
        mExtraNoticeRootLinearLayout.setVisibility(View.VISIBLE);
    }

    private void showFoodTip() {
        // show food tip
        mTipsImage.setImageResource(R.drawable.moon_half_show_menu);
        mTitleTextView.setText(R.string.instructions_food_title);
        mDescTextView.setText(R.string.instructions_food_guide_step);
        mExtraNoticeRootLinearLayout.setVisibility(View.GONE);
    }

    private void showFoodMenuTip() {
        // show food menu tip
        mTipsImage.setImageResource(R.drawable.moon_half_show_menu);
        mTitleTextView.setText(R.string.food_menu_tip);
        mDescTextView.setText(R.string.food_menu_tip_desc);
        mExtraNoticeRootLinearLayout.setVisibility(View.GONE);
    }

    private void showGroceryTip() {
        // show grocery tip
        mTipsImage.setImageResource(R.drawable.moon_half_check_list_2);
        mTitleTextView.setText(R.string.instructions_grocery_title);
        mDescTextView.setText(R.string.instructions_grocery_guide_step);
        mExtraNoticeRootLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getContainerId() {
        return 0;
    }
}

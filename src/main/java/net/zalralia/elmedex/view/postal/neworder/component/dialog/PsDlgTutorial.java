/*
 * Shows a centred four-page tutorial dialog. A ViewPager with an inner adapter inflates one layout
 * per page, and a circle indicator tracks the pages. Its page listener has a StateViewHelper show
 * the skip text on pages 0 to 2 and the confirm button on the last page. Skip and confirm both end
 * in dismiss; the dialog takes no inputs and returns no result.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.indicators.CirclePageIndicator;
import com.elmedex.linemanshared.common.view.StateViewHelper;

public class PsDlgTutorial extends DialogFragment {
    //region Static Method
    public static PsDlgTutorial newInstance(FragmentManager fManager
    ) {
        PsDlgTutorial managedDialog = new PsDlgTutorial();

        // Added with no tag and no arguments, so a recreated copy rebuilds the same pages.
        managedDialog.show(fManager, null);
        return managedDialog;
    }
    //endregion Static Method


    //region View binding
    private Unbinder unbinder;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id.circlePageIndicator)
    protected CirclePageIndicator circlePageIndicator;
    //endregion View binding


    private StateViewHelper tutorialHelper;

    //region Listeners
    // Cancel listener
    private DialogInterface.OnCancelListener cancelListener = dc -> onCancelRequested(dc);


    //endregion Listeners


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dlgBuilder
                = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);

        // setup cancel listener
        dlgBuilder.setCancelable(true);
        dlgBuilder.setOnCancelListener(cancelListener);

        // Create dialog body view
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dlgBodyView = inflater.inflate(R.layout.ps_dlg_tutorial, null);

        // bind dialog view
        unbinder = ButterKnife.bind(this, dlgBodyView);

        // set view
        dlgBuilder.setView(dlgBodyView);

        // setup view helpers
        tutorialHelper = new StateViewHelper(dlgBodyView);
        // txtSkip is registered as primary and btnConfirm as secondary; pageListener switches
        // between them by page.
        tutorialHelper.setPrimaryView(R.id.txtSkip);
        tutorialHelper.setSecondaryView(R.id.btnConfirm);

        // update state (show skip)
        tutorialHelper.showPrimary();

        // setup pager
        viewPager.setAdapter(new TutorialPagerAdapter());
        // circle pager indicator
        circlePageIndicator.setViewPager(viewPager);
        // pageListener is a field initialised at construction, so it is non-null here even though
        // it is declared further down.
        circlePageIndicator.setOnPageChangeListener(pageListener);
        circlePageIndicator.setExtraSize(getResources().getDimension(R.dimen.indicator_padding));

        return dlgBuilder.create();
    }

    @Override
    public void onDestroyView() {
        // Clears viewPager and circlePageIndicator and detaches both click listeners; a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    //region Pager indicator
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions follow getCount, 0..3, where 3 is the last page and shows the confirm
            // button.
            switch (position) {
                case 3: {
                    tutorialHelper.showSecondary();
                    break;
                }
                case 2:
                case 1:
                case 0: {
                    tutorialHelper.showPrimary();
                    break;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    //endregion Pager indicator


    //region Tutorial pager adapter
    private class TutorialPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView = null;

            // Positions come from getCount (4), so one of these four cases sets pageView.
            switch (position) {
                case 0:
                    pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.ps_dlg_tutorial_1, container, false);
                    break;
                case 1:
                    pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.ps_dlg_tutorial_2, container, false);
                    break;
                case 2:
                    pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.ps_dlg_tutorial_3, container, false);
                    break;
                case 3:
                    pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.ps_dlg_tutorial_4, container, false);
                    break;
            }

            // The page view itself is the key object returned, which isViewFromObject matches by
            // identity.
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // This count must match the cases in instantiateItem and the last-page case in
            // pageListener.
            return 4;
        }
    }
    //endregion Tutorial pager adapter


    // Skip button click handler
    @OnClick(R.id.txtSkip)
    protected void onTxtSkip() {
        // Dismisses without reporting anything; no listener is involved.
        this.dismiss();
    }

    @OnClick(R.id.btnConfirm)
    protected void onBtnConfirm() {
        this.dismiss();
    }

    // cancel dialog event handler
    private void onCancelRequested(DialogInterface dc) {
        // treat cancel like skip
        onTxtSkip();
    }
}

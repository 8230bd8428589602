/*
 * Connects FromHolder to its row layout. The constructor finds each view by id and stores it in
 * the holder's fields. For the four clear buttons it also installs a debouncing click listener
 * that forwards to onClearButtonClicked. Those button views are also kept in this object's own
 * fields so unbind can detach the listeners after nulling the holder's fields. unbind may run only
 * once, and a second call throws IllegalStateException.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import net.zalralia.elmedex.widgets.LmContactEditText;

public class FromHolder_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and unbind treats null as the
     * already-cleared sign.
     */
    private FromHolder target;

    /**
     * These four are kept only so unbind can remove the click listeners once the holder's fields
     * are nulled.
     */
    private View addrDetailClearView;
    private View nameClearView;
    private View phoneClearView;
    private View lineClearView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public FromHolder_ViewBinding(final FromHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if source lacks the id or the view has another class,
        // and the quoted text names the field in that error.
        target.addrTextView = Utils.findRequiredViewAsType(source, R.id.from_address_textView, "field 'addrTextView'", LmTextView.class);
        target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.from_root_relativeLayout, "field 'rootRelativeLayout'", RelativeLayout.class);
        target.secondaryRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.from_secondaryRoot_linearLayout, "field 'secondaryRootRelativeLayout'", LinearLayout.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.from_name_editText, "field 'nameEditText'", LmContactEditText.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.from_phone_editText, "field 'phoneEditText'", LmEditText.class);
        target.addrDetailTextView = Utils.findRequiredViewAsType(source, R.id.from_addressDetails_textView, "field 'addrDetailTextView'", LmTextView.class);
        target.lineIdTextView = Utils.findRequiredViewAsType(source, R.id.from_line_textView, "field 'lineIdTextView'", LmTextView.class);
        target.lineNoticeTextView = Utils.findRequiredViewAsType(source, R.id.from_lineNotice_textView, "field 'lineNoticeTextView'", LmTextView.class);
        target.contactRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.from_contactsRoot_linearLayout, "field 'contactRootLinearLayout'", LinearLayout.class);
        target.contactButton = Utils.findRequiredViewAsType(source, R.id.from_contacts_button, "field 'contactButton'", LmButton.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.from_empty_textView, "field 'emptyTextView'", LmTextView.class);
        target.emptyArrowImageView = Utils.findRequiredViewAsType(source, R.id.from_emptyArrow_imageView, "field 'emptyArrowImageView'", ImageView.class);
        // The divider lines are plain Views, so no class check is needed.
        target.mContactLineView1 = Utils.findRequiredView(source, R.id.from_contacts_line1, "field 'mContactLineView1'");
        target.mContactLineView2 = Utils.findRequiredView(source, R.id.from_contacts_line2, "field 'mContactLineView2'");

        // One lookup serves both the field and the listener, so the description names both.
        // castView then checks that the same view is an ImageButton.
        view = Utils.findRequiredView(source, R.id.from_addressDetailsClear_imageButton, "field 'addrDetailClearImageButton' and method 'onClearButtonClicked'");
        target.addrDetailClearImageButton = Utils.castView(view, R.id.from_addressDetailsClear_imageButton, "field 'addrDetailClearImageButton'", ImageButton.class);
        addrDetailClearView = view;
        // A click that arrives before this listener's re-enable step has run on the main thread is
        // dropped instead of reaching onClearButtonClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four buttons call the same method, which tells them apart by the clicked
                // view's id.
                target.onClearButtonClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.from_nameClear_imageButton, "field 'nameClearImageButton' and method 'onClearButtonClicked'");
        target.nameClearImageButton = Utils.castView(view, R.id.from_nameClear_imageButton, "field 'nameClearImageButton'", ImageButton.class);
        nameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearButtonClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.from_phoneClear_imageButton, "field 'phoneClearImageButton' and method 'onClearButtonClicked'");
        target.phoneClearImageButton = Utils.castView(view, R.id.from_phoneClear_imageButton, "field 'phoneClearImageButton'", ImageButton.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearButtonClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.from_lineClear_imageButton, "field 'lineClearImageButton' and method 'onClearButtonClicked'");
        target.lineClearImageButton = Utils.castView(view, R.id.from_lineClear_imageButton, "field 'lineClearImageButton'", ImageButton.class);
        lineClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearButtonClicked(v);
            }
        });

        // The recent-address link gets no listener here; FromHolder sets one in bind.
        target.btnRecentAddress = Utils.findRequiredViewAsType(source, R.id.recent_hyper_link, "field 'btnRecentAddress'", LmTextView.class);
    }

    @Override
    public void unbind() {
        FromHolder target = this.target;
        // The guard runs first and the reference is cleared next, so a repeated call fails before
        // touching any field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addrTextView = null;
        target.rootRelativeLayout = null;
        target.secondaryRootRelativeLayout = null;
        target.nameEditText = null;
        target.phoneEditText = null;
        target.addrDetailTextView = null;
        target.lineIdTextView = null;
        target.lineNoticeTextView = null;
        target.contactRootLinearLayout = null;
        target.contactButton = null;
        target.emptyTextView = null;
        target.emptyArrowImageView = null;
        target.mContactLineView1 = null;
        target.mContactLineView2 = null;
        target.addrDetailClearImageButton = null;
        target.nameClearImageButton = null;
        target.phoneClearImageButton = null;
        target.lineClearImageButton = null;
        target.btnRecentAddress = null;

        // The listeners are removed through the views kept here, because the matching holder
        // fields are already null at this point.
        addrDetailClearView.setOnClickListener(null);
        addrDetailClearView = null;
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        lineClearView.setOnClickListener(null);
        lineClearView = null;
    }
}

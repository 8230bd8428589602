/*
 * Runs a customer-support inquiry form. The user may link an order, picks up to three levels of
 * category from a tree fetched from the server, fills in name, contact email and details, and
 * attaches images or a video. The request is sent as multipart form data. onViewCreated binds the
 * views and calls initData, which resets the form, sets the attachment size limit, starts the
 * category request and sets up the order row. The three selected-index fields, the attachment path
 * list paired by position with the thumbnail strip, and the video counter are shared by the
 * dialogs, pickers and submit logic. updateSubmitState re-runs on every relevant edit or pick and
 * gates the submit tap, and a successful submit resets the form.
 */
package net.zalralia.elmedex.fragments.cs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.util.DimensionUtils;
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.cs.CsCategoryType;
import com.elmedex.linemanshared.data.model.api.cs.CustomerSupportCategory;
import com.elmedex.linemanshared.data.model.api.user.UserProfile;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType;
import com.elmedex.linemanshared.feature.preference.InquiriesDao;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.zalralia.elmedex.activities.SelectOrderActivity;
import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.fragments.BaseFragment;
import net.zalralia.elmedex.utils.BitmapLoader;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.utils.FilePathResolver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements TextWatcher itself so that the name and detail fields can share one listener that
 * re-checks whether submitting is allowed.
 */
public class OrderInquiriesFragment extends BaseFragment implements TextWatcher {

    private CharSequence[] csOrderInquiryTypes;
    /**
     * Positions chosen in the category tree for levels one to three, with -1 meaning nothing
     * chosen. The second index is read relative to the first choice's children and the third
     * relative to the second's, so changing a higher level resets the lower ones to -1.
     */
    private int firstTypeIndexSelected = -1;
    private int secondTypeIndexSelected = -1;
    private int thirdTypeIndexSelected = -1;

    /**
     * Both come from InquiriesDao in setupContactField. The contact field's watcher overwrites
     * contactPhone with the field text, and saveContactInfo writes both back just before a submit.
     */
    private String contactEmail;
    private String contactPhone;

    /**
     * Null or empty means no linked order. It is set from the arguments, from the order picker's
     * result or cleared by the arrow tap, and is sent only when non-empty.
     */
    private String orderId;

    @BindView(R.id.csOrderInquiry_selectOrder_layout)
    RelativeLayout mSelectOrderLayout;
    @BindView(R.id.csOrderInquiry_selectOrder_textView)
    LmTextView mSelectOrderTextView;
    @BindView(R.id.csOrderInquiry_selectOrder_arrow_imageView)
    ImageView mSelectOrderImage;

    @BindView(R.id.csOrderInquiry_type_first_textView)
    LmTextView mTypeFirstTextView;

    @BindView(R.id.csOrderInquiry_type_second_relativeLayout)
    RelativeLayout mTypeSecondRelativeLayout;
    @BindView(R.id.csOrderInquiry_type_second_textView)
    LmTextView mTypeSecondTextView;

    @BindView(R.id.csOrderInquiry_type_third_relativeLayout)
    RelativeLayout mTypeThirdRelativeLayout;
    @BindView(R.id.csOrderInquiry_type_third_textView)
    LmTextView mTypeThirdTextView;

    @BindView(R.id.csOrderInquiry_userName_editText)
    LmEditText mUserNameEditText;

    @BindView(R.id.csOrderInquiry_contactInfo_editText)
    LmEditText mContactInfoEditText;
    @BindView(R.id.csOrderInquiry_contactInfo_clear_button)
    ImageButton mContactInfoClearButton;

    @BindView(R.id.csOrderInquiry_detail_editText)
    LmEditText mDetailEditText;

    @BindView(R.id.csOrderInquiry_image_layout)
    LinearLayout mImageLayout;

    @BindView(R.id.csOrderInquiry_submit_button)
    LmButton mSubmitButton;

    /**
     * Holds a CsCategoryType enum name from the arguments. It is compared against enum names and
     * lowercased for both API calls, and it must be set before loadCategories or initOrderSection
     * run.
     */
    private String csType;

    /**
     * Both are resolved from Koin when the fragment instance is constructed, before any view
     * exists.
     */
    private InquiriesDao inquiriesDao = org.koin.java.KoinJavaComponent.get(InquiriesDao.class);
    private RemoteConfigTools configStore = org.koin.java.KoinJavaComponent.get(RemoteConfigTools.class);

    /**
     * Root of the category tree. It stays null until the category request succeeds, and until then
     * getCategoryNames returns null, so the category dialogs simply do not open.
     */
    private CustomerSupportCategory categories;

    /**
     * Local file paths of attached media, in order, with at most five and no duplicates. Entry i
     * always matches child i of mImageLayout, which the delete handlers rely on when removing a
     * path and its view at the same index.
     */
    private ArrayList<String> attachmentPaths;

    /**
     * The limit applies to the combined size of all attachments. initData sets it from remote
     * config, where a configured 50 gives 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    private long maxFileSizeMb = 0;
    private long maxFileSizeBytes = 0;
    private Unbinder unbinder;

    /**
     * Counts attached videos. addAttachment allows only one, and the video tile's delete handler
     * puts it back to zero.
     */
    private int videoCount = 0;

    /**
     * Kept so that setupContactField can remove the previous watcher before adding a new one.
     * resetForm runs after every successful submit, and without this the listeners would pile up
     * on the same field.
     */
    private TextWatcher contactWatcher;

    /**
     * Stores the category type by enum name under "cs_type" and the order under "order_id".
     * initData and initOrderSection read them back with those keys. A null csType would fail at
     * name().
     */
    public static OrderInquiriesFragment newInstance(String bundleOrderId, CsCategoryType csType) {
        OrderInquiriesFragment fragment = new OrderInquiriesFragment();

        Bundle args = new Bundle();
        args.putString("order_id", bundleOrderId);
        args.putString("cs_type", csType.name());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getScreenName() {
        return "OrderInquiriesFragment";
    }

    @Override
    protected void onEmptyState() {

    }

    /**
     * When isPermissionGranted reports true, control continues in onPermissionGranted. Otherwise a
     * blocked-file toast is shown and nothing else happens.
     */
    @Override
    protected void requestAttachment() {
        if (isPermissionGranted()) {
            onPermissionGranted();
        } else
            Toast.makeText(context.getApplicationContext(),
                    getString(R.string.error_cs_file_blocked),
                    Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_inquiries, container, false);
    }

    /**
     * ButterKnife must bind before initData, because initData and resetForm write to bound views.
     * attachmentPaths must exist before resetForm clears it, or that call would throw.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        attachmentPaths = new ArrayList<>();
        initData();
    }

    private void initData() {
        csOrderInquiryTypes = getResources().getStringArray(R.array.cs_inquiries);

        // Runs first so that the name, contact field, selections, order row and attachments start
        // from a known state before listeners are attached.
        resetForm();

        // Remote limit is in megabytes; falls back to 50 MB
        long remoteMaxSizeMb = configStore.getLong(RemoteConfigTools.RemoteConfigKey.MAIN_CUSTOMER_SUPPORT_MAXIMUM_REQUEST_SIZE);
        // A missing or non-positive remote value falls back to 50, so the limit is never zero or
        // negative.
        maxFileSizeMb = remoteMaxSizeMb > 0
                ? remoteMaxSizeMb
                : 50;
        // The multiplication is done in long because maxFileSizeMb is long. For example, 50
        // becomes 52,428,800 bytes, the value isFileSizeAllowed compares against.
        maxFileSizeBytes = maxFileSizeMb * 1024 * 1024;

        mUserNameEditText.addTextChangedListener(this);
        mDetailEditText.addTextChangedListener(this);

        // Starts disabled and is enabled only once updateSubmitState finds every required field
        // and category level filled.
        mSubmitButton.setEnabled(false);

        // csType has to be read here, before loadCategories and initOrderSection, because both use
        // it. resetForm above does not use it.
        csType = getArguments().getString("cs_type");

        // The request is asynchronous, so the category rows stay inert until its response sets the
        // categories field.
        loadCategories();
        initOrderSection();
    }

    /**
     * Shows an order passed in the arguments. For postal and other inquiries it hides the whole
     * order row, since those types never link an order.
     */
    private void initOrderSection() {
        if (StringUtils.isNotEmpty(getArguments().getString("order_id"))) {
            orderId = getArguments().getString("order_id");
            updateOrderSelectionView();
        }

        // This runs after resetForm, which cleared orderId, so an order from the arguments is
        // restored here only on the first load.
        if (csType.equals(CsCategoryType.POSTAL.name())
                || csType.equals(CsCategoryType.OTHER.name())) {
            mSelectOrderLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.csOrderInquiry_selectOrder_textView,
            R.id.csOrderInquiry_selectOrder_arrow_imageView,
            R.id.csOrderInquiry_type_first_relativeLayout,
            R.id.csOrderInquiry_type_second_relativeLayout,
            R.id.csOrderInquiry_type_third_relativeLayout,
            R.id.csOrderInquiry_attach_image_layout,
            R.id.csOrderInquiry_contactInfo_clear_button,
            R.id.csOrderInquiry_submit_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.csOrderInquiry_selectOrder_textView:
                // The picker's result comes back with request code 1. The picker is limited to
                // FOOD, MART or MESSENGER orders for the matching inquiry type, and any other type
                // sends a null filter extra.
                Intent intent = new Intent(getActivity(), SelectOrderActivity.class);
                String[] includeTypesValue = null;
                if (csType.equals(CsCategoryType.FOOD.name())) {
                    includeTypesValue = new String[]{OrderType.FOOD.getValue()};
                } else if (csType.equals(CsCategoryType.CONVENIENCE.name())) {
                    includeTypesValue = new String[]{OrderType.MART.getValue()};
                } else if (csType.equals(CsCategoryType.MESSENGER.name())) {
                    includeTypesValue = new String[]{OrderType.MESSENGER.getValue()};
                }
                intent.putExtra("extra_order_types", includeTypesValue);
                startActivityForResult(intent, 1);
                break;
            // Always clears the order. When none is set, this only redraws the placeholder text
            // and plus icon.
            case R.id.csOrderInquiry_selectOrder_arrow_imageView:
                orderId = null;
                updateOrderSelectionView();
                break;
            // Each row passes its current index so the dialog pre-checks the earlier choice, where
            // -1 leaves nothing checked.
            case R.id.csOrderInquiry_type_first_relativeLayout:
                showCategoryDialog(firstTypeIndexSelected, 1);
                break;
            case R.id.csOrderInquiry_type_second_relativeLayout:
                showCategoryDialog(secondTypeIndexSelected, 2);
                break;
            case R.id.csOrderInquiry_type_third_relativeLayout:
                showCategoryDialog(thirdTypeIndexSelected, 3);
                break;
            case R.id.csOrderInquiry_attach_image_layout:
                // When requestPermissionIfNeeded returns true, the tap ends without opening a
                // picker.
                if (requestPermissionIfNeeded())
                    return;
                // Both paths use request code 2, which onActivityResult treats as a file pick.
                // Older releases use a chooser over GET_CONTENT, and newer ones use OPEN_DOCUMENT
                // with EXTRA_MIME_TYPES to accept both images and videos.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Intent intentImage = new Intent(Intent.ACTION_GET_CONTENT);
                    intentImage.setType("image/* video/*");
                    startActivityForResult(Intent.createChooser(intentImage, getString(R.string.cs_gallery_title)), 2);
                } else {
                    Intent intentImage = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intentImage.addCategory(Intent.CATEGORY_OPENABLE);
                    intentImage.setType("image/*");
                    intentImage.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    startActivityForResult(intentImage, 2);
                }
                break;
            // The contact watcher would also hide the button once the text becomes empty. Hiding
            // it here makes that immediate.
            case R.id.csOrderInquiry_contactInfo_clear_button:
                mContactInfoEditText.setText("");
                mContactInfoClearButton.setVisibility(View.GONE);
                break;
            case R.id.csOrderInquiry_submit_button:
                // The steps run in order: required fields and categories, then the email format,
                // then persisting the contact, then sending. Contact data is saved only for an
                // inquiry that passed both checks.
                if (updateSubmitState()) {
                    if (validateContactEmail()) {
                        saveContactInfo();
                        submitInquiry();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the view is torn down so the bound fields stop referring to the destroyed
        // views.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the order picker, and its returned id replaces any current order.
        // Request code 2 is the media picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            orderId = data.getStringExtra("extra_order_id");
            updateOrderSelectionView();

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (data != null) {

                Uri uri = data.getData();
                // The size check runs before the MIME lookup. A file whose path cannot be resolved
                // also lands in the too-large branch, because isFileSizeAllowed returns false on
                // any exception.
                if (isFileSizeAllowed(uri)) {
                    ArrayList<String> fileInfo = getFileInfo(uri);
                    addAttachment(fileInfo);
                } else {
                    Toast.makeText(getActivity(),
                            getString(R.string.error_cs_file_max_size, maxFileSizeMb),
                            Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(getActivity(),
                        getString(R.string.error_cs_file_notsupported),
                        Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches the category tree for the lowercased csType. On success it only stores the body. On
     * an API error or a network failure it shows a dialog whose OK button finishes the host
     * activity, because the form cannot work without categories.
     */
    private void loadCategories() {
        ApiClient.getInstance().getCustomerSupportCategories(csType.toLowerCase(), new ApiCallback<CustomerSupportCategory>() {
            @Override
            public void onResponse(Call<CustomerSupportCategory> call, Response<CustomerSupportCategory> response) {
                super.onResponse(call, response);
                // The body may be null. getCategoryNames treats a null or empty tree as having no
                // categories.
                categories = response.body();
                Log.e("OrderInquiriesFragment", "resonse Ok");
            }

            @Override
            public void onApiError(Call<CustomerSupportCategory> call, Response<CustomerSupportCategory> response, String code, String message) {
                // Skips the dialog when the fragment is no longer attached, since getString and
                // getActivity need an attached fragment.
                if (isAdded()) {
                    DialogHelper.showDialog(getActivity(),
                            getString(R.string.cs_title),
                            getString(R.string.error_popup_network),
                            getString(R.string.btn_ok),
                            null, null, false,
                            new DialogHelper.ButtonClickListener() {
                                @Override
                                public void onButtonClicked(int id, Bundle state) {
                                    getActivity().finish();
                                }
                            });
                }
            }

            @Override
            public void onNetworkFailure(Call<CustomerSupportCategory> call, Throwable t) {
                if (isAdded()) {
                    DialogHelper.showDialog(getActivity(),
                            getString(R.string.cs_title),
                            getString(R.string.error_popup_network),
                            getString(R.string.btn_ok),
                            null, null, false,
                            new DialogHelper.ButtonClickListener() {
                                @Override
                                public void onButtonClicked(int id, Bundle state) {
                                    getActivity().finish();
                                }
                            });
                }
            }
        });
    }

    /**
     * Used on first load and after a successful submit. It refills the name from the stored
     * profile, reloads the contact field, clears all three category choices and hides the lower
     * rows. It also clears the order and empties attachments.
     */
    private void resetForm() {
        UserProfile profile = RealmHelper.getUserProfile();
        mUserNameEditText.setText(profile.getDisplayName());
        setupContactField();

        firstTypeIndexSelected = -1;
        secondTypeIndexSelected = -1;
        thirdTypeIndexSelected = -1;

        mTypeFirstTextView.setText("");
        mTypeSecondRelativeLayout.setVisibility(View.GONE);
        mTypeSecondTextView.setText("");
        mTypeThirdRelativeLayout.setVisibility(View.GONE);
        mTypeThirdTextView.setText("");

        orderId = null;
        updateOrderSelectionView();
        // Views, paths and the video count are cleared together so the index pairing between
        // attachmentPaths and the strip starts fresh.
        mImageLayout.removeAllViews();
        attachmentPaths.clear();
        videoCount = 0;
        mDetailEditText.setText("");
    }

    /**
     * Loads the saved contact values and sets the field to email input. The field is prefilled
     * from contactPhone, the slot that afterTextChanged and saveContactInfo keep in sync with the
     * field text, while contactEmail is only read and written back unchanged.
     */
    private void setupContactField() {
        contactEmail = inquiriesDao.getContactEmail();
        contactPhone = inquiriesDao.getContactPhone();
        mContactInfoEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (StringUtils.isNotEmpty(contactPhone))
            mContactInfoEditText.setText(contactPhone);

        // Removes the watcher from an earlier call so that only one contact watcher is ever
        // registered on the field.
        if (contactWatcher != null)
            mContactInfoEditText.removeTextChangedListener(contactWatcher);
        contactWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int befre, int count) {
                // The clear button is shown only while the field holds text.
                if (s.length() == 0) {
                    mContactInfoClearButton.setVisibility(View.GONE);
                } else {
                    mContactInfoClearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("OrderInquiriesFragment", "afterTextChanged : " + s);
                // Mirrors the current field text into contactPhone, which saveContactInfo later
                // stores, then re-evaluates the submit button.
                contactPhone = s.toString();
                updateSubmitState();
            }
        };
        mContactInfoEditText.addTextChangedListener(contactWatcher);
    }

    private void saveContactInfo() {
        inquiriesDao.setContactEmail(contactEmail);
        inquiriesDao.setContactPhone(contactPhone);
    }

    /**
     * Returns the names at one level of the tree. Level 1 gives the top nodes, level 2 the
     * children of the first choice, and level 3 the children of the second choice. For a tree
     * A{A1{x}, A2}, B with first=0, level 2 gives [A1, A2], and second=1 then gives an empty list
     * for level 3. The result is null when categories are not loaded, for level 3 when the first
     * choice has no children, and for any level outside 1 to 3.
     */
    private ArrayList<String> getCategoryNames(int categoryIndex) {

        if (StringUtils.isEmpty(categories) ||
                StringUtils.isEmpty(categories.getCategorys())) {

            return null;

        } else if (categoryIndex == 1) {

            ArrayList<String> secondCategories = new ArrayList<>();
            for (CustomerSupportCategory categories : categories.getCategorys()) {
                secondCategories.add(categories.getName());
            }

            return secondCategories;

        } else if (categoryIndex == 2) {
            ArrayList<String> secondCategories = new ArrayList<>();
            if (StringUtils.isEmpty(categories.getCategorys())) {
                return null;
            } else {

                // Requires firstTypeIndexSelected to be a valid index. The dialogs and
                // validateCategorySelection reach this level only after a first choice is made.
                CustomerSupportCategory categories_first_level = categories.getCategorys().get(firstTypeIndexSelected);

                if (StringUtils.isNotEmpty(categories_first_level.getCategorys()))
                    for (CustomerSupportCategory categories_second_level : categories_first_level.getCategorys()) {
                        secondCategories.add(categories_second_level.getName());
                    }
            }
            return secondCategories;

        } else if (categoryIndex == 3) {

            // A first choice without children yields null here, before the second index is read.
            // This keeps a -1 second index from being used.
            if (StringUtils.isEmpty(categories.getCategorys()) ||
                    StringUtils.isEmpty(categories.getCategorys().get(firstTypeIndexSelected).getCategorys())) {

                return null;

            } else {
                ArrayList<String> secondCategories = new ArrayList<>();

                CustomerSupportCategory categories_second_level =
                        categories.getCategorys().get(firstTypeIndexSelected).getCategorys().get(secondTypeIndexSelected);

                if (StringUtils.isNotEmpty(categories_second_level.getCategorys()))
                    for (CustomerSupportCategory categories_third_level : categories_second_level.getCategorys()) {
                        secondCategories.add(categories_third_level.getName());
                    }

                return secondCategories;
            }
        } else
            return null;
    }

    /**
     * Shows a single-choice list for one level, or does nothing when that level has no names.
     * Picking a new item stores it and clears the levels below it. The next row is shown only when
     * the new choice has children. Every pick, changed or not, re-checks the submit state and
     * closes the dialog.
     */
    private void showCategoryDialog(int itemIndexSelected, final int level) {

        ArrayList<String> categoryNames = getCategoryNames(level);
        if (categoryNames == null || categoryNames.isEmpty())
            return;

        final CharSequence items[] =
                categoryNames.toArray(new CharSequence[categoryNames.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setSingleChoiceItems(items, itemIndexSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (level == 1) {
                    // Re-picking the same first item skips the reset, so the lower choices
                    // survive.
                    if (firstTypeIndexSelected != which) {
                        firstTypeIndexSelected = which;
                        secondTypeIndexSelected = -1;
                        thirdTypeIndexSelected = -1;

                        mTypeFirstTextView.setText(items[which]);
                        mTypeSecondTextView.setText("");
                        mTypeThirdTextView.setText("");

                        // Must run after firstTypeIndexSelected is updated, because
                        // getCategoryNames(2) reads that index.
                        ArrayList<String> secondCategories = getCategoryNames(2);
                        if (StringUtils.isNotEmpty(secondCategories)) {
                            mTypeSecondRelativeLayout.setVisibility(View.VISIBLE);
                        } else
                            mTypeSecondRelativeLayout.setVisibility(View.GONE);
                        // Always hidden here because no second-level item has been chosen yet.
                        mTypeThirdRelativeLayout.setVisibility(View.GONE);
                    }

                    updateSubmitState();
                } else if (level == 2) {

                    if (secondTypeIndexSelected != which) {
                        secondTypeIndexSelected = which;
                        thirdTypeIndexSelected = -1;

                        mTypeSecondTextView.setText(items[which]);
                        mTypeThirdTextView.setText("");

                        // Runs after secondTypeIndexSelected is updated, so the lookup uses the
                        // new second choice.
                        ArrayList<String> thirdCategories = getCategoryNames(3);
                        if (StringUtils.isNotEmpty(thirdCategories)) {
                            mTypeThirdRelativeLayout.setVisibility(View.VISIBLE);
                        } else
                            mTypeThirdRelativeLayout.setVisibility(View.GONE);
                    }

                    updateSubmitState();
                } else if (level == 3) {
                    if (thirdTypeIndexSelected != which) {
                        thirdTypeIndexSelected = which;

                        mTypeThirdTextView.setText(items[which]);
                    }

                    updateSubmitState();
                }

                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    /**
     * Returns a two-element list whose order addAttachment relies on: the resolved file path
     * first, then the MIME type read from the first row of a content-resolver query on the uri.
     */
    private ArrayList<String> getFileInfo(Uri uri) {
        ArrayList<String> imageInfo = new ArrayList<>();

        imageInfo.add(FilePathResolver.getPath(getActivity(), uri));

        String[] columns = {MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = getActivity().getContentResolver().query(uri, columns, null, null, null);
        cursor.moveToFirst();
        imageInfo.add(cursor.getString(cursor.getColumnIndex(columns[0])));

        cursor.close();

        return imageInfo;
    }

    /**
     * Checks run in order: malformed info, the five-item cap, a silent skip for duplicates, then a
     * branch on the MIME prefix. Types other than image or video are ignored without a message.
     * The strip is made visible before the cap and duplicate checks, so it can show even when
     * nothing new is added.
     */
    private void addAttachment(ArrayList<String> fileInfo) {

        if (StringUtils.isEmpty(fileInfo) || fileInfo.size() < 2) {
            Toast.makeText(getActivity(), getString(R.string.error_cs_file_notsupported), Toast.LENGTH_SHORT).show();
            return;
        }
        mImageLayout.setVisibility(View.VISIBLE);
        String filePath = fileInfo.get(0);
        String mimeType = fileInfo.get(1);

        // The cap of five counts images and videos together.
        if (attachmentPaths.size() >= 5) {
            Toast.makeText(getActivity(), getString(R.string.error_cs_file_max_files), Toast.LENGTH_SHORT).show();
            return;
        }

        if (attachmentPaths.contains(filePath))
            return;

        if (mimeType.startsWith("image")) {
            attachmentPaths.add(filePath);

            View csImageLayout = View.inflate(requireContext(), R.layout.cs_support_image, null);
            ImageView imageView = csImageLayout.findViewById(R.id.csOrderInquiry_imageView);
            Bitmap bitmap = BitmapLoader.loadBitmap(getActivity(), filePath);
            imageView.setImageBitmap(bitmap);

            // The first tile keeps its inflated size. Each later tile gets an 82 dp square with a
            // 5 dp left margin to space it from the tile before it.
            if (attachmentPaths.size() > 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(82), DimensionUtils.dpToPx(82));
                layoutParams.setMargins(DimensionUtils.dpToPx(5), 0, 0, 0);
                csImageLayout.setLayoutParams(layoutParams);
            }

            ImageView deleteButton = csImageLayout.findViewById(R.id.csOrderInquiry_delete_imageView);
            // The tag carries the path so the delete handler finds the current position when
            // tapped. Positions shift when earlier tiles are removed, so an index captured here
            // would go stale.
            deleteButton.setTag(R.id.csOrderInquiry_delete_imageView, filePath);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = (String) v.getTag(R.id.csOrderInquiry_delete_imageView);
                    if (attachmentPaths.contains(path)) {
                        // Duplicates are rejected on add, so lastIndexOf finds the only match.
                        // Removing the same index from the list and the strip keeps them paired.
                        int index = attachmentPaths.lastIndexOf(path);
                        attachmentPaths.remove(index);
                        mImageLayout.removeViewAt(index);
                    }
                }
            });

            mImageLayout.addView(csImageLayout);
        } else if (mimeType.startsWith("video")) {

            // Only one video may be attached. A second one is refused with a toast before anything
            // is added.
            if (videoCount >= 1) {
                Toast.makeText(getActivity(), getString(R.string.error_cs_file_max_video), Toast.LENGTH_SHORT).show();
                return;
            }

            attachmentPaths.add(filePath);
            videoCount++;
            View csImageLayout = View.inflate(requireContext(), R.layout.cs_support_image, null);
            ImageView imageView = csImageLayout.findViewById(R.id.csOrderInquiry_imageView);
            // Creates a small thumbnail straight from the file path for the tile.
            Bitmap bMap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MICRO_KIND);
            imageView.setImageBitmap(bMap);

            if (attachmentPaths.size() > 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(82), DimensionUtils.dpToPx(82));
                layoutParams.setMargins(DimensionUtils.dpToPx(5), 0, 0, 0);
                csImageLayout.setLayoutParams(layoutParams);
            }

            ImageView deleteButton = csImageLayout.findViewById(R.id.csOrderInquiry_delete_imageView);
            deleteButton.setTag(R.id.csOrderInquiry_delete_imageView, filePath);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting to zero is enough because at most one video can be attached at a
                    // time.
                    videoCount = 0;
                    String path = (String) v.getTag(R.id.csOrderInquiry_delete_imageView);
                    if (attachmentPaths.contains(path)) {
                        int index = attachmentPaths.indexOf(path);
                        attachmentPaths.remove(index);
                        mImageLayout.removeViewAt(index);
                    }
                }
            });

            mImageLayout.addView(csImageLayout);
        }

    }

    /**
     * With an order set, the row shows the order-number label followed by the id, such as the
     * label then "123", and a delete icon. Otherwise it shows the prompt text and a plus icon.
     */
    private void updateOrderSelectionView() {
        if (StringUtils.isNotEmpty(orderId)) {
            String orderSelectedText = getString(R.string.common_order_no) + " " + orderId;
            mSelectOrderTextView.setText(orderSelectedText);
            mSelectOrderImage.setImageResource(R.drawable.delete_order_icon);
        } else {
            mSelectOrderTextView.setText(getString(R.string.cs_order_ongoing_selectorder));
            mSelectOrderImage.setImageResource(R.drawable.plus_cs_icon);
        }
    }

    /**
     * Enables submit only when name, contact and detail are all non-empty and
     * validateCategorySelection passes. It returns the same verdict, so the submit tap can use it
     * as a gate.
     */
    private boolean updateSubmitState() {
        if (StringUtils.isEmpty(mUserNameEditText.getText().toString())
                || StringUtils.isEmpty(mContactInfoEditText.getText().toString())
                || StringUtils.isEmpty(mDetailEditText.getText().toString())
                || !validateCategorySelection()) {

            mSubmitButton.setEnabled(false);
            return false;
        } else {
            mSubmitButton.setEnabled(true);
            return true;
        }
    }

    /**
     * Uses PhoneValidator.isValidEmail on the contact text. On failure it shows an invalid-email
     * dialog and returns false, which stops the submit before anything is saved or sent.
     */
    private boolean validateContactEmail() {
        String userContactEmail = mContactInfoEditText.getText().toString();

        boolean isPhoneValid = PhoneValidator.isValidEmail(userContactEmail);
        if (!isPhoneValid) {
            DialogHelper.showMessageDialog(getActivity(), getString(R.string.popup_cs_invalid_email));
            return false;
        }

        return true;
    }

    /**
     * A lower level is required only when it exists. If the chosen first category has no children,
     * the first choice alone passes. If it has children, a second choice is needed, and then a
     * third only if that second choice has children.
     */
    private boolean validateCategorySelection() {

        if (StringUtils.isEmpty(mTypeFirstTextView.getText().toString())) {
            mSubmitButton.setEnabled(false);
            return false;
        }

        ArrayList<String> categoriesName = getCategoryNames(2);
        if (StringUtils.isNotEmpty(categoriesName)) {
            if (StringUtils.isEmpty(mTypeSecondTextView.getText().toString())) {
                mSubmitButton.setEnabled(false);
                return false;
            }
        }

        // Reached only when level 2 is empty or a second item is already chosen, so
        // getCategoryNames(3) never reads an unset second index.
        categoriesName = getCategoryNames(3);
        if (StringUtils.isNotEmpty(categoriesName)) {
            if (StringUtils.isEmpty(mTypeThirdTextView.getText().toString())) {
                mSubmitButton.setEnabled(false);
                return false;
            }
        }

        mSubmitButton.setEnabled(true);

        return true;
    }

    /**
     * Builds one multipart map of text parts and file parts. contactType is always "EMAIL", and
     * the categories are sent as their displayed names. orderId, category2 and category3 are added
     * only when set.
     */
    private void submitInquiry() {
        showLoading();

        Map<String, RequestBody> multipartFormData = new HashMap<>();
        multipartFormData.put("serviceType", ApiClient.toRequestBody(csType.toLowerCase()));
        multipartFormData.put("userId", ApiClient.toRequestBody(RealmHelper.getUserProfile().getUserId()));
        multipartFormData.put("contactType", ApiClient.toRequestBody("EMAIL"));
        multipartFormData.put("contactValue", ApiClient.toRequestBody(mContactInfoEditText.getText().toString()));
        multipartFormData.put("userName", ApiClient.toRequestBody(mUserNameEditText.getText().toString()));
        multipartFormData.put("category1", ApiClient.toRequestBody(mTypeFirstTextView.getText().toString()));
        multipartFormData.put("memo", ApiClient.toRequestBody(mDetailEditText.getText().toString()));

        if (StringUtils.isNotEmpty(orderId))
            multipartFormData.put("orderId", ApiClient.toRequestBody(orderId));

        if (StringUtils.isNotEmpty(mTypeSecondTextView.getText().toString())) {
            multipartFormData.put("category2", ApiClient.toRequestBody(mTypeSecondTextView.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mTypeThirdTextView.getText().toString())) {
            multipartFormData.put("category3", ApiClient.toRequestBody(mTypeThirdTextView.getText().toString()));
        }

        if (StringUtils.isNotEmpty(attachmentPaths)) {
            for (int x = 0; x < attachmentPaths.size(); x++) {
                String path = attachmentPaths.get(x);

                File file = new File(path);
                // The extension is whatever follows the last dot, so "clip.MP4" becomes "mp4". A
                // name without a dot makes lastIndexOf return -1 and the whole name is looked up.
                // An unknown extension gives null, and the part is created without a media type.
                String type =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase());

                RequestBody untyped = RequestBody.create(type != null ? MediaType.parse(type) : null, file);
                // The key carries the file name into the part's Content-Disposition header
                multipartFormData.put("attachments\"; filename=\"" + file.getName(), untyped);
            }
        }

        // Each callback returns early when the fragment is detached and otherwise hides the
        // loading indicator. Success clears the form and confirms. An API error shows the server's
        // message, or a fallback text when it is null. A network failure shows the fallback text.
        ApiClient.getInstance().submitCustomerSupport(multipartFormData, new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(Call<JsonObject> call, Response<JsonObject> response) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // Clears the order too, even one passed in the arguments, because initOrderSection
                // is not run again.
                resetForm();

                DialogHelper.showDialog(getActivity(),
                        getString(R.string.cs_title),
                        getString(R.string.tmp_submit_customer_support_success),
                        getString(R.string.btn_ok), null, null, false,
                        new DialogHelper.ButtonClickListener() {
                            @Override
                            public void onButtonClicked(int id, Bundle state) {

                            }
                        });
            }

            @Override
            public void onApiError(Call<JsonObject> call, Response<JsonObject> response, String code, String message) {
                super.onApiError(call, response, code, message);
                if (!isAdded()) {
                    return;
                }
                hideLoading();

                String errorMessage = message;
                if (message == null)
                    errorMessage = getString(R.string.tmp_submit_customer_support_fail);

                DialogHelper.showDialog(getActivity(),
                        getString(R.string.cs_title),
                        errorMessage,
                        getString(R.string.btn_ok), null, null, false, null);
            }

            @Override
            public void onNetworkFailure(Call<JsonObject> call, Throwable t) {
                if (!isAdded())
                    return;

                hideLoading();
                DialogHelper.showDialog(getActivity(),
                        getString(R.string.cs_title),
                        getString(R.string.tmp_submit_customer_support_fail),
                        getString(R.string.btn_ok),
                        null, null, false,
                        new DialogHelper.ButtonClickListener() {
                            @Override
                            public void onButtonClicked(int id, Bundle state) {

                            }
                        });
            }
        });
    }

    /**
     * Adds the picked file's length to the lengths of all attached files and allows it only if the
     * total is at or under maxFileSizeBytes. With a 52,428,800 limit and 30,000,000 already
     * attached, a 22,428,800 file is accepted exactly at the limit, and one more byte is refused.
     * Any exception, such as an unresolvable path, returns false.
     */
    public boolean isFileSizeAllowed(Uri uri) {
        long currentFileCollectionSize = 0;

        try {
            String filePath = FilePathResolver.getPath(getActivity(), uri);

            File file = new File(filePath);
            currentFileCollectionSize = file.length();

            if (StringUtils.isNotEmpty(attachmentPaths) && attachmentPaths.size() > 0) {
                for (String attachmentPath : attachmentPaths) {
                    file = new File(attachmentPath);
                    currentFileCollectionSize += file.length();
                }
            }

            if (currentFileCollectionSize <= maxFileSizeBytes) {
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Fires for both the name and detail fields, so the submit button follows every edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }
}

/*
 * Runs a customer-support inquiry form for taxi orders. It prefills the user's name and stored
 * contact email, and loads a category tree from the server so the user can pick up to three nested
 * levels. The user can link an order picked in the trip history screen and attach up to five
 * images or videos, and the whole form is sent as one multipart request. Text watchers and the
 * category picker call validateForm after each change, so the submit button is enabled only when
 * the required fields and every existing category level are filled. attachmentPaths and the
 * children of mImageLayout are appended and removed together, so the entry at index i always
 * matches child view i.
 */
package net.zalralia.elmedex.fragments.cs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.feature.preference.InquiriesDao;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.zalralia.elmedex.common.request.CategoryLoader;
import net.zalralia.elmedex.common.request.InquirySubmitter;
import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.utils.BitmapLoader;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.utils.FilePathResolver;
import net.zalralia.elmedex.fragments.BaseFragment;
import net.zalralia.elmedex.fragments.cs.request.CategoryRequest;
import net.zalralia.elmedex.fragments.cs.request.InquirySubmitRequest;
import net.zalralia.elmedex.view.taxi.menu.history.TxTripHistoryActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The fragment is its own TextWatcher for the name and detail fields, so any edit there re-runs
 * validateForm; the contact field has a separate watcher.
 */
public class TxOrderInquiriesFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.csOrderInquiry_type_first_textView)
    LmTextView mTypeFirstTextView;
    @BindView(R.id.csOrderInquiry_type_second_textView)
    LmTextView mTypeSecondTextView;
    @BindView(R.id.csOrderInquiry_type_second_relativeLayout)
    RelativeLayout mTypeSecondLayout;
    @BindView(R.id.csOrderInquiry_type_third_textView)
    LmTextView mTypeThirdTextView;
    @BindView(R.id.csOrderInquiry_type_third_relativeLayout)
    RelativeLayout mTypeThirdLayout;
    @BindView(R.id.csOrderInquiry_userName_editText)
    LmEditText mUserNameEditText;
    @BindView(R.id.csOrderInquiry_contactInfo_editText)
    LmEditText mContactEditText;
    @BindView(R.id.csOrderInquiry_contactInfo_clear_button)
    ImageButton mClearContactButton;
    @BindView(R.id.csOrderInquiry_detail_editText)
    LmEditText mDetailEditText;
    @BindView(R.id.csOrderInquiry_selectOrder_textView)
    LmTextView mSelectedOrderTextView;
    @BindView(R.id.csOrderInquiry_selectOrder_arrow_imageView)
    ImageView mSelectedOrderArrowImage;
    @BindView(R.id.csOrderInquiry_image_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.csOrderInquiry_submit_button)
    LmButton mSubmitButton;
    /**
     * Mirrors the contact field's text through contactWatcher; it is written back to InquiriesDao
     * only by saveContactInfo, on a submit that passes validation.
     */
    private String contactInfo;

    private Unbinder unbinder;

    /**
     * A value of -1 means nothing is chosen at that level; it is also passed as the checked item
     * of the single-choice dialog, where -1 leaves every row unchecked.
     */
    private int firstTypeIndex = -1;
    private int secondTypeIndex = -1;
    private int thirdTypeIndex = -1;
    /**
     * Root of the category tree: its children are the first-level choices. It stays null until the
     * CategoryLoader callback stores it, and getCategoryNames returns null until then.
     */
    private CustomerSupportCategory categoryTree;

    /**
     * Name of the CsCategoryType enum taken from the arguments; it is lowercased before being sent
     * as the service type.
     */
    private String csType;
    private String selectedOrderId;
    private InquiriesDao inquiriesDao = org.koin.java.KoinJavaComponent.get(InquiriesDao.class);
    private RemoteConfigTools remoteConfig = org.koin.java.KoinJavaComponent.get(RemoteConfigTools.class);

    /**
     * Counts attached videos; addAttachment refuses a second video while this is 1 or more.
     */
    private int videoCount;
    /**
     * Local file paths of the attachments, in the same order as the thumbnail cells in
     * mImageLayout; addAttachment caps the list at five entries.
     */
    private ArrayList<String> attachmentPaths;

    /**
     * Kept so setupContactField can detach the previous watcher first, because resetForm runs
     * again after each successful submit; without that, watchers would pile up on the contact
     * field.
     */
    private TextWatcher contactWatcher;
    /**
     * Per-request limit in megabytes, shown in the size error toast; maxTotalSizeBytes is the same
     * limit in bytes, applied to all attachments together.
     */
    private long maxFileSizeMb = 0;
    private long maxTotalSizeBytes = 0;

    /**
     * Packs the order id and the enum name into the arguments; onViewCreated and
     * loadOrderFromArguments read them back under the same keys.
     */
    public static TxOrderInquiriesFragment newInstance(String selectedOrderId, CsCategoryType csType) {
        TxOrderInquiriesFragment fragment = new TxOrderInquiriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", selectedOrderId);
        bundle.putString("cs_type", csType.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_inquiries, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because resetForm and everything after it use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The list must exist before resetForm, which clears it.
        attachmentPaths = new ArrayList<>();

        // The fragment's own watchers are attached only after this call, so filling in the name
        // here does not trigger validateForm through them.
        resetForm();

        long maxSize = remoteConfig.getLong(RemoteConfigTools.RemoteConfigKey.MAIN_CUSTOMER_SUPPORT_MAXIMUM_REQUEST_SIZE);

        // A missing or non-positive config value falls back to 50; for example, 50 gives 50 × 1024
        // × 1024 = 52,428,800 bytes as the total attachment budget.
        maxFileSizeMb = maxSize <= 0 ? 50 : maxSize;
        maxTotalSizeBytes = maxFileSizeMb * 1024L * 1024L;
        mUserNameEditText.addTextChangedListener(this);
        mDetailEditText.addTextChangedListener(this);
        // Starts disabled; only validateForm turns it on once the required fields and categories
        // are filled.
        mSubmitButton.setEnabled(false);
        // csType has to be set before loadCategories, because that method's configure callback
        // lowercases it into the request.
        csType = getArguments().getString("cs_type");
        loadCategories();
        // Runs after resetForm, which set selectedOrderId to null, so an order id passed in the
        // arguments takes its place.
        loadOrderFromArguments();
    }

    /**
     * Links the order from the arguments only when the id is non-empty; otherwise the "select
     * order" prompt from resetForm stays.
     */
    private void loadOrderFromArguments() {
        if (StringUtils.isNotEmpty(getArguments().getString("order_id"))) {
            selectedOrderId = getArguments().getString("order_id");
            refreshSelectedOrder();
        }
    }

    @OnClick({R.id.csOrderInquiry_contactInfo_clear_button, R.id.csOrderInquiry_type_first_relativeLayout, R.id.csOrderInquiry_type_second_relativeLayout,
            R.id.csOrderInquiry_type_third_relativeLayout, R.id.csOrderInquiry_selectOrder_textView, R.id.csOrderInquiry_selectOrder_arrow_imageView, R.id.csOrderInquiry_attach_image_layout, R.id.csOrderInquiry_submit_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.csOrderInquiry_type_first_relativeLayout:
                // Passes the current index so the dialog opens with the earlier choice checked;
                // the second argument picks the level whose names are listed.
                showCategoryPicker(firstTypeIndex, 1);
                break;
            case R.id.csOrderInquiry_type_second_relativeLayout:
                showCategoryPicker(secondTypeIndex, 2);
                break;
            case R.id.csOrderInquiry_type_third_relativeLayout:
                showCategoryPicker(thirdTypeIndex, 3);
                break;
            case R.id.csOrderInquiry_selectOrder_textView:
                // Request code 1 is handled in onActivityResult, which reads the chosen id from
                // the extra "extra_order_id".
                Intent intent = new Intent(getActivity(), TxTripHistoryActivity.class);
                intent.putExtra("TxOrderInquiriesFragment",true);

                startActivityForResult(intent,1);
                break;
            case R.id.csOrderInquiry_attach_image_layout:
                // When requestPermissionIfNeeded returns true, this click does not open the
                // picker.
                if (requestPermissionIfNeeded()) return;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Intent intentAttachImage = new Intent(Intent.ACTION_GET_CONTENT);
                    intentAttachImage.setType("image/* video/*");
                    startActivityForResult(Intent.createChooser(intentAttachImage, getString(R.string.cs_gallery_title)), 2);
                } else {
                    Intent intentGallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intentGallery.addCategory(Intent.CATEGORY_OPENABLE);
                    intentGallery.setType("image/*");
                    intentGallery.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    startActivityForResult(intentGallery, 2);
                }
                break;
            case R.id.csOrderInquiry_contactInfo_clear_button:
                // Clearing the text also fires contactWatcher, which records the empty value and
                // re-runs validateForm, so submit becomes disabled.
                mContactEditText.setText("");
                mClearContactButton.setVisibility(View.GONE);
                break;
            case R.id.csOrderInquiry_selectOrder_arrow_imageView:
                // The arrow icon always drops the linked order; picking a new order goes through
                // the text view instead.
                selectedOrderId = null;
                refreshSelectedOrder();
                break;
            case R.id.csOrderInquiry_submit_button:
                // validateForm checks that fields are filled before the email format is checked,
                // so the invalid-email dialog only appears for an otherwise complete form. The
                // email is stored before the request, so it is kept even if the submit fails.
                if (validateForm() && validateContactEmail()){
                    saveContactInfo();
                    submitInquiry();
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife view references when the view is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or history screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Result from the trip history screen; the returned id replaces any order linked before.
        if (requestCode == 1) {
            selectedOrderId = data.getStringExtra("extra_order_id");
            refreshSelectedOrder();
        } else if (requestCode == 2) {
            if (data != null) {
                Uri mediaFileUri = data.getData();
                // The size check counts the new file plus all current attachments before the MIME
                // type is read. For example, 30 MB already attached plus a 25 MB file is over a 50
                // MB budget, so the file is refused with the size toast.
                if (isWithinSizeLimit(mediaFileUri)) {
                    addAttachment(readAttachmentInfo(mediaFileUri));
                } else {
                    Toast.makeText(
                            getActivity(),
                            getString(R.string.error_cs_file_max_size, maxFileSizeMb),
                            Toast.LENGTH_SHORT)
                            .show();
                }

            } else {
                // A picker result without data is reported with the same "not supported" message
                // that addAttachment uses.
                Toast.makeText(getActivity(), getString(R.string.error_cs_file_notsupported), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDataRefresh() {

    }

    @Override
    public String getScreenName() {
        return "TxOrderInquiriesFragment";
    }

    /**
     * The listener supplies a fresh CategoryRequest, sets its service type, and keeps the returned
     * tree. On an error it shows a network dialog whose OK button finishes the host activity, so
     * the screen closes instead of offering a form with no categories.
     */
    private void loadCategories() {
        CategoryLoader.load(getActivity(), new CategoryLoader.CategoryLoadListener<CategoryRequest>() {
            @Override
            public CategoryRequest newRequest() {
                return new CategoryRequest();
            }

            @Override
            public void configure(CategoryRequest request) {
                request.setServiceType(csType.toLowerCase());
            }

            @Override
            public void storeCategories(CategoryRequest request) {
                categoryTree = request.getCategory();
            }

            @Override
            public void showError(CategoryRequest request, int errorCode) {
                // The callback can arrive after the fragment is detached, and getString would
                // throw without an attached context, so nothing is shown then.
                if (!isAdded()) return;

                DialogHelper.showDialog(getActivity(), getString(R.string.cs_title),
                        getString(R.string.error_popup_network), getString(R.string.btn_ok),
                        null, null, false, new DialogHelper.ButtonClickListener() {
                            @Override
                            public void onButtonClicked(int buttonId, Bundle args) {
                                getActivity().finish();
                            }
                        });
            }

            @Override
            public void onComplete(CategoryRequest request) {

            }
        });
    }

    /**
     * Puts every field back to its starting state. It runs when the view is created and again
     * after a successful submit.
     */
    private void resetForm() {
        UserProfile userProfile = RealmHelper.getUserProfile();
        mUserNameEditText.setText(userProfile.getDisplayName());
        setupContactField();

        // The category indices, texts and visibility of the lower rows are reset together; the
        // second and third rows stay hidden until a higher-level choice shows they are needed.
        firstTypeIndex = -1;
        secondTypeIndex = -1;
        thirdTypeIndex = -1;

        mTypeFirstTextView.setText("");
        mTypeSecondLayout.setVisibility(View.GONE);
        mTypeSecondTextView.setText("");
        mTypeThirdLayout.setVisibility(View.GONE);
        mTypeThirdTextView.setText("");

        // A successful submit also unlinks the order.
        selectedOrderId = null;
        refreshSelectedOrder();

        // Views and paths are cleared together to keep their indices matched, and the video count
        // returns to zero with them.
        mImageLayout.removeAllViews();
        attachmentPaths.clear();
        videoCount = 0;

        mDetailEditText.setText("");
    }

    /**
     * Refills the field from the stored email only when one exists. After a successful submit this
     * brings back the email that saveContactInfo just saved.
     */
    private void setupContactField() {
        contactInfo = inquiriesDao.getContactEmail();
        if (StringUtils.isNotEmpty(contactInfo)) {
            mContactEditText.setText(contactInfo);
        }
        if (contactWatcher != null)
            mContactEditText.removeTextChangedListener(contactWatcher);
        contactWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                if (s.length() == 0){
                    mClearContactButton.setVisibility(View.GONE);
                }
                else{
                    mClearContactButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps contactInfo in step with the field, so saveContactInfo stores what the
                // user typed.
                contactInfo = s.toString();
                validateForm();
            }

        };
        mContactEditText.addTextChangedListener(contactWatcher);
    }
    /**
     * Persists the current contact email; onClick calls it only after both validations pass.
     */
    private void saveContactInfo() {
        inquiriesDao.setContactEmail(contactInfo);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Name or detail text changed; recompute whether submit is allowed.
        validateForm();
    }

    /**
     * Returns the names for a level. Level 1 gives the root's children, level 2 the children of
     * the chosen first item, and level 3 the children of the chosen second item. It returns null
     * when the tree is not loaded or the level is unknown, and an empty list when the chosen item
     * has no children. For a tree A(A1, A2(x)), B with firstTypeIndex 0 and secondTypeIndex 1,
     * level 2 gives [A1, A2] and level 3 gives [x].
     */
    private ArrayList<String> getCategoryNames(int pickType) {
        if (StringUtils.isEmpty(categoryTree) || StringUtils.isEmpty(categoryTree.getCategorys())) {
            return null;
        }

        ArrayList<String> categoryNames = new ArrayList<>();

        if (pickType == 1) {
            for (CustomerSupportCategory categoryType : categoryTree.getCategorys()) {
                categoryNames.add(categoryType.getName());
            }
        } else if (pickType == 2) {
            if (StringUtils.isEmpty(categoryTree.getCategorys())) {
                return null;
            }
            // Level 2 indexes with firstTypeIndex, so a first-level choice has to exist before
            // this level is asked for.
            CustomerSupportCategory secondType = categoryTree.getCategorys().get(firstTypeIndex);
            if (StringUtils.isNotEmpty(secondType.getCategorys())) {
                for (CustomerSupportCategory categoryType : secondType.getCategorys()) {
                    categoryNames.add(categoryType.getName());
                }
            }
        } else if (pickType == 3) {
            if (StringUtils.isEmpty(categoryTree.getCategorys())) {
                return null;
            }
            CustomerSupportCategory firstType = categoryTree.getCategorys().get(firstTypeIndex);
            if (StringUtils.isEmpty(firstType.getCategorys())) {
                return null;
            }
            CustomerSupportCategory secondType = firstType.getCategorys().get(secondTypeIndex);
            if (StringUtils.isNotEmpty(secondType.getCategorys())) {
                for (CustomerSupportCategory categoryType : secondType.getCategorys()) {
                    categoryNames.add(categoryType.getName());
                }
            }
        } else {
            return null;
        }

        return categoryNames;
    }

    private void showCategoryPicker(int selectedIndex, final int pickerType) {
        ArrayList<String> categoryNames = getCategoryNames(pickerType);
        // A level with no names opens no dialog, so tapping a row without choices does nothing.
        if (categoryNames == null || categoryNames.isEmpty()) return;

        // The labels are kept final so the click listener can copy the chosen label into the
        // matching text view.
        final CharSequence[] items = categoryNames.toArray(new CharSequence[categoryNames.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (pickerType == 1) {
                    // Picking the same item again keeps the lower-level choices. Picking a
                    // different one clears both lower levels, because their indices refer to the
                    // old item's children.
                    if (firstTypeIndex != which) {
                        firstTypeIndex = which;

                        secondTypeIndex = -1;
                        thirdTypeIndex = -1;

                        mTypeFirstTextView.setText(items[which]);
                        mTypeSecondTextView.setText("");
                        mTypeThirdTextView.setText("");

                        // The second row appears only if the newly chosen first item has children.
                        // In the tree A(A1, A2), B, picking B hides the row, while picking A shows
                        // it.
                        ArrayList<String> categoryArray = getCategoryNames(2);
                        if (StringUtils.isNotEmpty(categoryArray)) {
                            mTypeSecondLayout.setVisibility(View.VISIBLE);
                        } else {
                            mTypeSecondLayout.setVisibility(View.GONE);
                        }

                        // The third row always hides here, because no second-level item is chosen
                        // yet.
                        mTypeThirdLayout.setVisibility(View.GONE);
                    }
                    // Revalidates even when the choice did not change, so the button state always
                    // matches the form after the dialog.
                    validateForm();
                } else if (pickerType == 2) {
                    if (secondTypeIndex != which) {
                        secondTypeIndex = which;
                        thirdTypeIndex = -1;

                        mTypeSecondTextView.setText(items[which]);
                        mTypeThirdTextView.setText("");

                        ArrayList<String> categoryArray = getCategoryNames(3);
                        if (StringUtils.isNotEmpty(categoryArray)) {
                            mTypeThirdLayout.setVisibility(View.VISIBLE);
                        } else {
                            mTypeThirdLayout.setVisibility(View.GONE);
                        }
                    }
                    validateForm();
                } else if (pickerType == 3) {
                    if (thirdTypeIndex != which) {
                        thirdTypeIndex = which;
                        mTypeThirdTextView.setText(items[which]);
                    }
                    validateForm();
                }

                // The dialog closes after a single tap, acting as a one-shot picker.
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * @param contentUri a uri file path
     * @return a array container detail of attachment
     */
    private ArrayList<String> readAttachmentInfo(Uri contentUri) {
        // The list holds the path at index 0 and the MIME type at index 1. When the content query
        // returns no cursor, only the path is added, and addAttachment then refuses the list
        // because its size is below 2.
        ArrayList<String> result = new ArrayList<>();
        // 0 is path
        result.add(FilePathResolver.getPath(getActivity(), contentUri));

        // 1 is mimetype
        String[] fileInfo = {MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = requireActivity().getContentResolver().query(contentUri, fileInfo, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            result.add(cursor.getString(cursor.getColumnIndex(fileInfo[0])));
            cursor.close();
        }
        return result;
    }

    private void addAttachment(ArrayList<String> arrayList) {
        // A failed path or type lookup ends with the "not supported" toast and nothing is added.
        if (StringUtils.isEmpty(arrayList) || arrayList.size() < 2) {
            Toast.makeText(getActivity(), getString(R.string.error_cs_file_notsupported), Toast.LENGTH_SHORT).show();
            return;
        }

        // The strip becomes visible before the count and duplicate checks, so it shows even when
        // this file is refused.
        mImageLayout.setVisibility(View.VISIBLE);

        final String imagePath = arrayList.get(0);
        String mimeType = arrayList.get(1);

        // Images and videos count together toward the cap of five.
        if (attachmentPaths.size() >= 5) {
            Toast.makeText(getActivity(), getString(R.string.error_cs_file_max_files), Toast.LENGTH_SHORT).show();
            return;
        }
        // A file already attached is ignored without a message.
        if (attachmentPaths.contains(imagePath)) {
            return;
        }

        // The MIME prefix picks the branch; a type that starts with neither "image" nor "video" is
        // dropped with no message.
        if (mimeType.startsWith("image")) {
            attachmentPaths.add(imagePath);

            View cell = View.inflate(requireContext(), R.layout.cs_support_image, null);
            ImageView imageView = cell.findViewById(R.id.csOrderInquiry_imageView);
            imageView.setImageBitmap(BitmapLoader.loadBitmap(getActivity(), imagePath));

            // The first cell keeps the layout's own parameters. Every later cell gets an 82 dp
            // square with a 5 dp left margin to space it from the cell before.
            if (attachmentPaths.size() > 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(82), DimensionUtils.dpToPx(82));
                params.setMargins(DimensionUtils.dpToPx(5), 0, 0, 0);
                cell.setLayoutParams(params);
            }

            ImageView deleteImageView = cell.findViewById(R.id.csOrderInquiry_delete_imageView);
            // The path is stored on the delete button itself, so the listener finds its entry no
            // matter how the list has shifted since.
            deleteImageView.setTag(R.id.csOrderInquiry_delete_imageView, imagePath);
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selectImagePath = (String) v.getTag(R.id.csOrderInquiry_delete_imageView);
                    if (attachmentPaths.contains(selectImagePath)) {
                        // Because paths and cells are added and removed together, the path's list
                        // index is also the cell's child index in mImageLayout.
                        int index = attachmentPaths.lastIndexOf(selectImagePath);
                        attachmentPaths.remove(index);
                        mImageLayout.removeViewAt(index);
                    }
                }
            });

            mImageLayout.addView(cell);
        } else if (mimeType.startsWith("video")) {
            // Only one video is allowed per inquiry.
            if (videoCount >= 1) {
                Toast.makeText(getActivity(), getString(R.string.error_cs_file_max_video), Toast.LENGTH_SHORT).show();
                return;
            }

            attachmentPaths.add(imagePath);
            videoCount++;

            View cell = View.inflate(requireContext(), R.layout.cs_support_image, null);
            ImageView imageView = cell.findViewById(R.id.csOrderInquiry_imageView);
            // The video cell shows a small thumbnail made from the file, instead of a decoded
            // image.
            imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(imagePath, MediaStore.Images.Thumbnails.MICRO_KIND));

            if (attachmentPaths.size() > 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(82), DimensionUtils.dpToPx(82));
                params.setMargins(DimensionUtils.dpToPx(5), 0, 0, 0);
                cell.setLayoutParams(params);
            }

            ImageView deleteImageView = cell.findViewById(R.id.csOrderInquiry_delete_imageView);
            deleteImageView.setTag(R.id.csOrderInquiry_delete_imageView, imagePath);
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting the video cell resets the counter, so another video can be
                    // attached.
                    videoCount = 0;
                    String selectImagePath = (String) v.getTag(R.id.csOrderInquiry_delete_imageView);
                    if (attachmentPaths.contains(selectImagePath)) {
                        int index = attachmentPaths.indexOf(selectImagePath);
                        attachmentPaths.remove(index);
                        mImageLayout.removeViewAt(index);
                    }
                }
            });

            mImageLayout.addView(cell);
        }
    }

    /**
     * Shows "order no" plus the id with a delete icon when an order is linked, and the select
     * prompt with a plus icon otherwise; the arrow's click handler always clears the link.
     */
    private void refreshSelectedOrder() {
        if (StringUtils.isNotEmpty(selectedOrderId)) {
            String orderText = getString(R.string.common_order_no) + " " + selectedOrderId;
            mSelectedOrderTextView.setText(orderText);
            mSelectedOrderArrowImage.setImageResource(R.drawable.delete_order_icon);
        } else {
            mSelectedOrderTextView.setText(getString(R.string.cs_order_ongoing_selectorder));
            mSelectedOrderArrowImage.setImageResource(R.drawable.plus_cs_icon);
        }
    }

    /**
     * Sets the submit button's state and returns the same result. It needs non-empty name, contact
     * and detail fields, and then every category level that exists.
     */
    private boolean validateForm() {
        if (StringUtils.isEmpty(mUserNameEditText.getText().toString())
                || StringUtils.isEmpty(mContactEditText.getText().toString())
                || StringUtils.isEmpty(mDetailEditText.getText().toString())) {
            mSubmitButton.setEnabled(false);
            return false;
        }

        if (!validateCategories()) {
            mSubmitButton.setEnabled(false);
            return false;
        }

        mSubmitButton.setEnabled(true);
        return true;
    }

    /**
     * Checks the email format only when the user submits; on failure a message dialog explains why
     * nothing is sent.
     */
    private boolean validateContactEmail() {
        if (!PhoneValidator.isValidEmail(mContactEditText.getText().toString())) {
            DialogHelper.showMessageDialog(getActivity(), getString(R.string.popup_cs_invalid_email));
            return false;
        }

        return true;
    }

    /**
     * A level is required only when it has choices. If the chosen first item has no children, the
     * first text alone is enough.
     */
    private boolean validateCategories() {
        if (StringUtils.isEmpty(mTypeFirstTextView.getText().toString())) {
            mSubmitButton.setEnabled(false);
            return false;
        }

        ArrayList<String> categoryArray = getCategoryNames(2);
        if (StringUtils.isNotEmpty(categoryArray) && StringUtils.isEmpty(mTypeSecondTextView.getText().toString())) {
            mSubmitButton.setEnabled(false);
            return false;
        }

        categoryArray = getCategoryNames(3);
        if (StringUtils.isNotEmpty(categoryArray) && StringUtils.isEmpty(mTypeThirdTextView.getText().toString())) {
            mSubmitButton.setEnabled(false);
            return false;
        }

        mSubmitButton.setEnabled(true);
        return true;
    }

    /**
     * Builds the multipart fields from the form. Each value is wrapped by ApiClient.toRequestBody,
     * and every attachment is added as a file part.
     */
    private void submitInquiry() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("serviceType", ApiClient.toRequestBody(csType.toLowerCase()));
        params.put("userId", ApiClient.toRequestBody(RealmHelper.getUserProfile().getUserId()));
        // The contact type is always "EMAIL", matching the email check done before submit.
        params.put("contactType", ApiClient.toRequestBody("EMAIL"));
        params.put("contactValue", ApiClient.toRequestBody(mContactEditText.getText().toString()));
        params.put("userName", ApiClient.toRequestBody(mUserNameEditText.getText().toString()));
        params.put("category1", ApiClient.toRequestBody(mTypeFirstTextView.getText().toString()));
        params.put("memo", ApiClient.toRequestBody(mDetailEditText.getText().toString()));

        // The order id and the lower category levels are sent only when they are non-empty.
        if (StringUtils.isNotEmpty(selectedOrderId)) {
            params.put("orderId", ApiClient.toRequestBody(selectedOrderId));
        }

        if (StringUtils.isNotEmpty(mTypeSecondTextView.getText().toString())) {
            params.put("category2", ApiClient.toRequestBody(mTypeSecondTextView.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mTypeThirdTextView.getText().toString())) {
            params.put("category3", ApiClient.toRequestBody(mTypeThirdTextView.getText().toString()));
        }

        if (StringUtils.isNotEmpty(attachmentPaths)) {
            for (int i = 0; i < attachmentPaths.size(); i++) {
                String attachmentPath = attachmentPaths.get(i);
                File file = new File(attachmentPath);
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                // The extension is the text after the last dot, lowercased: "photo.JPG" gives
                // "jpg". A name with no dot makes lastIndexOf return -1, so the whole name is
                // looked up.
                String mimeType = mimeTypeMap.getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase());
                // An unknown extension yields null and so no media type on the part.
                RequestBody requestBody = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);

                // multipart part name carrying the file name
                params.put("attachments" + "\"; filename=\"" + file.getName(), requestBody);
            }
        }

        // The submitter gets a fresh request, attaches the prepared field map to it, and reports
        // success or failure through the callbacks below.
        InquirySubmitter.submit(getActivity(), new InquirySubmitter.InquirySubmitListener<InquirySubmitRequest>() {
            @Override
            public InquirySubmitRequest newRequest() {
                return new InquirySubmitRequest();
            }

            @Override
            public void attachParams(InquirySubmitRequest request) {
                request.setParams(params);
            }

            @Override
            public void handleSuccess(InquirySubmitRequest request) {
                if (!isAdded()) return;

                // After success the form is reset; the contact field refills from the email that
                // was just saved.
                resetForm();

                DialogHelper.showDialog(getActivity(), getString(R.string.cs_title),
                        getString(R.string.tmp_submit_customer_support_success), getString(R.string.btn_ok),
                        null, null, false, new DialogHelper.ButtonClickListener() {
                            @Override
                            public void onButtonClicked(int buttonId, Bundle args) {
                            }
                        });
            }

            @Override
            public void handleFailure(InquirySubmitRequest request, int errorCode) {
                // Skips the dialog when the fragment is no longer attached, as in the success
                // path.
                if (!isAdded()) return;

                DialogHelper.showDialog(getActivity(), getString(R.string.cs_title),
                        getString(R.string.tmp_submit_customer_support_fail), getString(R.string.btn_ok),
                        null, null, false, new DialogHelper.ButtonClickListener() {
                            @Override
                            public void onButtonClicked(int buttonId, Bundle args) {
                            }
                        });
            }

            @Override
            public String getErrorMessage(InquirySubmitRequest request, int errorCode) {
                // Gives no message while detached; otherwise it passes on the request's own error
                // message.
                if (!isAdded()) return null;
                return request.getErrorMessage();
            }
        });
    }

    /**
     * Adds the new file's size to the sizes of all current attachments and compares the sum with
     * maxTotalSizeBytes. Any exception, such as a null path from FilePathResolver making new File
     * throw, leaves the result false, so the caller shows the size error.
     */
    private boolean isWithinSizeLimit(Uri uri) {
        boolean isWithinLimit = false;

        try {
            String imagePath = FilePathResolver.getPath(getActivity(), uri);
            File file = new File(imagePath);
            long totalBytes = file.length();

            if (StringUtils.isNotEmpty(attachmentPaths) && (attachmentPaths.size() > 0)) {
                for (String path : attachmentPaths) {
                    File currentFile = new File(path);
                    totalBytes += currentFile.length();
                }
            }

            if (totalBytes <= maxTotalSizeBytes) {
                isWithinLimit = true;
            }
        } catch (Exception e) {

        }

        return isWithinLimit;
    }

    /**
     * If permission is already granted, it continues through onPermissionGranted; otherwise it
     * shows a toast saying attachments are blocked.
     */
    @Override
    protected void requestAttachment() {
        if(isPermissionGranted()){
            onPermissionGranted();
        }else{
            // Uses the application context for the toast, so the message does not depend on this
            // fragment's own context.
            Toast.makeText(activity.getApplicationContext(), getString(R.string.error_cs_file_blocked), Toast.LENGTH_SHORT).show();
        }
    }
}

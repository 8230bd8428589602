package net.zalralia.elmedex.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the legacy dialogs: shows the layout named by the "custom_style_dialog_resource_layout"
 * argument (in the "theme" style when given), binds its views and hands the arguments to
 * bindArguments, then sizes the window to width x height.
 */
public abstract class BaseDialog extends DialogFragment {

    /** What the user chose in a dialog; each dialog calls the methods that fit its buttons. */
    public interface BaseDialogListener {
        default void onPositiveClick(View view) {
        }

        default void onNegativeClick(View view) {
        }

        default void onConfirm(View view) {
        }

        default void onCancel(View view) {
        }
    }

    /** Base of the dialogs' builders. */
    public abstract static class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {
    }

    protected BaseDialogListener listener;
    protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Unbinder unbinder;

    protected abstract void bindArguments(Bundle args);

    public void setListener(BaseDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("theme")) {
            setStyle(STYLE_NO_TITLE, args.getInt("theme"));
        } else {
            setStyle(STYLE_NO_TITLE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt("custom_style_dialog_resource_layout"), container, false);
        unbinder = ButterKnife.bind(this, view);
        bindArguments(getArguments());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}

package net.zalralia.elmedex.view.postal.notice;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.elmedex.parcel.features.neworder.data.PsInit;

import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter;

/**
 * What one action button of an event popup does: it opens the button's link (the app's own link
 * through the deep-link router, a web page as a link from outside) and then lets the popup close.
 * A button without a link only closes the popup.
 */
public class NoticeButtonAction {

    private final FragmentActivity activity;
    private final PsInit.PopupButton button;
    private DeepLinkRouter.DismissCallback dismissCallback;

    private NoticeButtonAction(FragmentActivity activity, PsInit.PopupButton button) {
        this.activity = activity;
        this.button = button;
    }

    public static Builder create(FragmentActivity activity, PsInit.EventPopup popup, int index) {
        return new Builder(activity, popup.getExtraButtonList().get(index));
    }

    public void execute() {
        String link = button.getButtonUri();
        if (link != null && !link.isEmpty()) {
            boolean external = DeepLinkRouter.getInstance().resolve(link) == DeepLinkRouter.LinkType.URL;
            DeepLinkRouter.getInstance().open(activity, Uri.parse(link), external);
        }
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public static class Builder {

        private final NoticeButtonAction action;

        private Builder(FragmentActivity activity, PsInit.PopupButton button) {
            action = new NoticeButtonAction(activity, button);
        }

        public Builder setDismissCallback(DeepLinkRouter.DismissCallback callback) {
            action.dismissCallback = callback;
            return this;
        }

        public NoticeButtonAction build() {
            return action;
        }
    }
}

/*
 * Holds the options for a LINE login request (scopes, nonce, bot prompt mode and locale) and makes
 * them Parcelable so they can be passed between components. Instances come either from Builder,
 * where unset fields stay null, or from a Parcel. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: scope codes, nonce, bot prompt, then locale.
 */
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.utils.ParcelUtils;

import java.util.List;
import java.util.Locale;

public class LineAuthenticationParams implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<LineAuthenticationParams> CREATOR =
            new Parcelable.Creator<LineAuthenticationParams>() {
                @Override
                public LineAuthenticationParams createFromParcel(Parcel in) {
                    return new LineAuthenticationParams(in);
                }

                @Override
                public LineAuthenticationParams[] newArray(int size) {
                    return new LineAuthenticationParams[size];
                }
            };

    private final List<Scope> scopes;
    private final String nonce;
    private final BotPrompt botPrompt;
    private final Locale locale;

    public enum BotPrompt {
        normal,
        aggressive
    }

    /**
     * Copies the builder's references, so the list given to setScopes is kept as-is and is not
     * copied.
     */
    private LineAuthenticationParams(Builder builder) {
        this.scopes = builder.scopes;
        this.nonce = builder.nonce;
        this.botPrompt = builder.botPrompt;
        this.locale = builder.locale;
    }

    private LineAuthenticationParams(Parcel in) {
        // Scopes are stored as string codes and converted back here, and the read order must match
        // writeToParcel or the fields shift.
        this.scopes = Scope.convertToScopeList(in.createStringArrayList());
        this.nonce = in.readString();
        this.botPrompt = ParcelUtils.readEnum(in, BotPrompt.class);
        // Locale is Serializable, so it travels as a single serialized object.
        this.locale = (Locale) in.readSerializable();
    }

    public static final class Builder {
        private List<Scope> scopes;
        private String nonce;
        private BotPrompt botPrompt;
        private Locale locale;

        public Builder setScopes(List<Scope> scopes) {
            // Later changes to the caller's list show up in any params built from this builder.
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(Scope.convertToCodeList(this.scopes));
        dest.writeString(this.nonce);
        ParcelUtils.writeEnum(dest, this.botPrompt);
        dest.writeSerializable(this.locale);
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    public List<Scope> getScopes() {
        return this.scopes;
    }

    public String getNonce() {
        return this.nonce;
    }

    public BotPrompt getBotPrompt() {
        return this.botPrompt;
    }

    public Locale getLocale() {
        return this.locale;
    }
}

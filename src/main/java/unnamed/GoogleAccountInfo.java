/*
 * Plain mutable holder that is filled field by field through its setters; every field starts null
 * until a setter sets it.
 */
package unnamed;

import android.net.Uri;

/**
 * The signed-in Google account's profile as the Drive backup screens show it: display name,
 * family name, id token, e-mail and photo.
 */
public class GoogleAccountInfo {
    private String accountName;
    private String familyName;
    /**
     * The id token, kept as a plain String.
     */
    private String accountToken;
    private String accountEmail;
    /**
     * A Uri rather than a String, so it can go straight to an image loader.
     */
    private Uri accountProfileUrl;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getAccountToken() {
        return accountToken;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public Uri getAccountProfileUrl() {
        return accountProfileUrl;
    }

    public void setAccountProfileUrl(Uri accountProfileUrl) {
        this.accountProfileUrl = accountProfileUrl;
    }

    @Override
    public String toString() {
        // Leaves out accountToken, so printing or logging the object never shows the token; null
        // fields print as "null".
        return "GoogleAccountInfo{accountName='" + accountName + "', familyName='" + familyName + "', accountEmail='" + accountEmail
                + "', accountProfileUrl=" + accountProfileUrl + "}";
    }
}

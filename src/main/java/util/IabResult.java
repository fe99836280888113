/*
 * Wraps a billing response code with a readable message; only code 0 counts as success, so
 * isFailure is true for every other value.
 */
package util;

import CustomView.StringBuilderUtil;

public class IabResult {
    public int response;
    public String message;

    public IabResult(int response, String message) {
        this.response = response;
        if (message == null || message.trim().length() == 0) {
            message = IabHelper.getResponseDesc(response);
        } else {
            // A given message is kept and the code's description appended, e.g. "Timeout" becomes
            // "Timeout (response: " + getResponseDesc(code) + ")".
            message = StringBuilderUtil.joinToBuilder(message, " (response: ").append(IabHelper.getResponseDesc(response)).append(")").toString();
        }
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public String toString() {
        return StringBuilderUtil.startBuilder("IabResult: ").append(getMessage()).toString();
    }
}

// Stand-in for the in-app billing helper (the store's billing service can't be had here): it only describes
// the billing response codes; no purchase is ever made through it, so every user stays unpaid.
package util;

public class IabHelper {
    private static final String[] RESPONSES = {
            "OK", "User canceled", "Unknown", "Billing unavailable", "Item unavailable",
            "Developer error", "Error", "Item already owned", "Item not owned"};

    public static String getResponseDesc(int code) {
        if (code >= 0 && code < RESPONSES.length) {
            return code + ":" + RESPONSES[code];
        }
        return code + ":Unknown response";
    }
}

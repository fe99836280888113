// Stand-in for the maker's quiz module entry (com.garvidor.barexamlibrary, not served by any registry): start would
// open the module's quiz screens for the given server and user; those screens are not here, so it opens nothing.
package com.garvidor.barexamlibrary.utils.option;

import android.content.Context;

public class Option {

    public static void start(Context context, String apiUrl, String apiToken, String uuid, String extra) {
    }
}

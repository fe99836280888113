// Stand-in for the maker's dictionary module entry (ir.yotapayamak.dictionarymodule, not served by any registry):
// start would open the module's dictionary screens for the given server and app; those screens are not here, so it
// opens nothing.
package ir.yotapayamak.dictionarymodule.utils.option;

import android.content.Context;

public class OptionDic {

    public static void start(Context context, String baseUrl, String appId, int number) {
    }
}

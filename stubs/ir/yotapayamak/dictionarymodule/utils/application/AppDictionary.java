// Stand-in for the maker's dictionary module (ir.yotapayamak.dictionarymodule, not served by any registry; nothing
// of the module is here): init and initStopKoin start and stop the module's setup, of which there is none to do.
package ir.yotapayamak.dictionarymodule.utils.application;

import android.content.Context;

public class AppDictionary {

    public void init(Context context) {
    }

    public void initStopKoin() {
    }
}

// Stand-in for the maker's quiz module (com.garvidor.barexamlibrary, not served by any registry; nothing of the
// module is here): init and initStopKoin start and stop the module's setup, of which there is none to do.
package com.garvidor.barexamlibrary.utils.application;

import android.content.Context;

public class AppQuiz {

    public void init(Context context) {
    }

    public void initStopKoin() {
    }
}

// Stand-in for DKPlayer 3.2's StandardVideoController under its old package (not served by any
// registry): the served DKPlayer 3.3.7 (xyz.doikki) class under the old name.
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }
}

// Stand-in for the Baidu Map SDK (not served by any registry): the options an overlay is made from.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    Bundle extraInfo;

    Overlay getOverlay() {
        Overlay overlay = new Overlay();
        overlay.setExtraInfo(extraInfo);
        return overlay;
    }
}
